/*
 * Contract for a stream of online-status changes plus a one-off online check.
 */
package pl.draribex.foapp.domain.interactor.device

import io.reactivex.Observable

interface ITrackOnlineStateUseCase {
    fun trackOnlineStatus(): Observable<Boolean>

    fun isOnline(): Boolean
}
