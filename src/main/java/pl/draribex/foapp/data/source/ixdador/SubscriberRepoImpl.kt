/*
 * Calls addTvDevice on the remote service with an Otc, running the call on the IO scheduler.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.subscriber.Otc
import pl.draribex.foapp.domain.repo.SubscriberRepo

class SubscriberRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : SubscriberRepo {

    /**
     * Network failures reach callers as the app's mapped exceptions rather than raw ones.
     */
    override fun addTvDevice(otc: Otc): Completable =
        ixdaDorRemoteService.addTvDevice(otc)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
}
