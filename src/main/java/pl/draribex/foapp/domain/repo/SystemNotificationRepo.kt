/*
 * Declares system notifications and their count as streams, plus a Single Boolean emitted by
 * onNewSystemNotificationReceived.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Notification

interface SystemNotificationRepo {
    fun trackNotifications(): Observable<List<Notification>>
    fun onNewSystemNotificationReceived(): Single<Boolean>
    fun trackNotificationCount(): Observable<Int>
}
