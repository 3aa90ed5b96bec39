/*
 * Passes an Otc value to the subscriber repository to add a TV device and returns the repository's
 * Completable as is.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.subscriber.Otc
import pl.draribex.foapp.domain.repo.SubscriberRepo

class AddTvDeviceUseCase(private val repo: SubscriberRepo) {
    operator fun invoke(otc: Otc) : Completable {
        return repo.addTvDevice(otc)
    }
}
