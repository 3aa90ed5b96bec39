/*
 * Stores an upsell pin by passing it straight to the upsell repository's Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.upsell

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.UpsellRepo

class SetUpsellUseCase(
    private val upsellRepo: UpsellRepo
) {
    operator fun invoke(pin: Int): Completable {
        return upsellRepo.setUpsell(pin)
    }
}
