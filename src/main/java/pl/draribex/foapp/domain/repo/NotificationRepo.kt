/*
 * Declares an in-app notification list and its count as streams. Add and remove return
 * Completables that signal success or failure.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Notification

interface NotificationRepo {
    fun trackNotifications(): Observable<List<Notification>>
    fun addNotification(notification: Notification): Completable
    fun removeNotification(notification: Notification): Completable
    fun trackNotificationCount(): Observable<Int>
}
