/*
 * Decides what follows a token password reset. With autologin set, the returned subscriber detail
 * goes to the repository's updateSubscriberDetail. Otherwise an already-completed Completable is
 * returned and the pojo is ignored.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.CompletableSource
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo

internal class IxdaDorRepoImplPasswordResetByTokenClosure(private val autologin: Boolean, private val repoImpl: IxdaDorRepoImpl) : (SubscriberDetailPojo) -> CompletableSource {
    override fun invoke(pojo: SubscriberDetailPojo): CompletableSource =
             if (autologin) repoImpl.updateSubscriberDetail(pojo) else Completable.complete()

}
