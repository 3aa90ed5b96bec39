/*
 * Fetches one upsell by integer id by passing the call straight to the upsell repository's Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.upsell

import io.reactivex.Single
import pl.draribex.foapp.domain.model.upsell.Upsell
import pl.draribex.foapp.domain.repo.UpsellRepo

class GetUpsellUseCase(
    private val upsellRepo: UpsellRepo
) {
    operator fun invoke(id: Int): Single<Upsell> {
        return upsellRepo.getUpsell(id)
    }
}
