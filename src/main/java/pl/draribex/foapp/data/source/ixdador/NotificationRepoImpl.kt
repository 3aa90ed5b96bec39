/*
 * Keeps notifications in an in-memory list and publishes the list size through a BehaviorSubject.
 * Adding and removing change the list and then push the new size, so count subscribers always see
 * the latest value, including on subscription. trackNotifications emits the list once, so later
 * changes reach callers only through the count stream.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo
import timber.log.Timber

class NotificationRepoImpl : NotificationRepo {

    private val notifications = ArrayList<Notification>()
    /**
     * BehaviorSubject replays its last value to each new subscriber, so seeding it in init lets
     * trackNotificationCount emit 0 immediately.
     */
    private val notificationCountSubject = BehaviorSubject.create<Int>()

    init {
        Timber.d("NotificationRepoImpl notification size: ${notifications.size}")
        notificationCountSubject.onNext(notifications.size)
    }

    /**
     * The list is changed when this method is called, not on subscribe; the returned Completable
     * is already complete.
     */
    override fun addNotification(newNotification: Notification): Completable {
        Timber.d("NotificationRepoImpl post new: $newNotification")
        notifications.add(newNotification)
        notificationCountSubject.onNext(notifications.size)
        return Completable.complete()
    }

    override fun removeNotification(notification: Notification): Completable {
        Timber.d("NotificationRepoImpl remove notification: $notification")
        // Removes the first equal element only; if none matches, the list is unchanged but the
        // same size is emitted again.
        notifications.remove(notification)
        notificationCountSubject.onNext(notifications.size)
        return Completable.complete()
    }

    override fun trackNotifications(): Observable<List<Notification>> {
        Timber.d("NotificationRepoImpl get all: $notifications")
        return Observable.just(notifications)
    }

    override fun trackNotificationCount(): Observable<Int> {
        return notificationCountSubject
    }
}
