/*
 * Asks the repository to update the subscriber detail and returns its Single, which emits the
 * detail the repository produces.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class UpdateSubscriberDetailUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(): Single<SubscriberDetail> {
        return repo.updateSubscriberDetail()
    }
}
