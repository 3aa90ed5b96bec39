/*
 * Supplies a stream of notification lists from one of two repositories, picked by a flag fixed at
 * construction.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

class TrackNotificationsUseCase(private val isLauncher: Boolean,
                                                private val notificationsRepo: NotificationRepo,
                                                private val systemNotificationRepo: SystemNotificationRepo) {
    operator fun invoke(): Observable<List<Notification>> {
        // When isLauncher is true the system repository's stream is used, otherwise the app's own;
        // an instance never switches between them.
        return if (isLauncher) systemNotificationRepo.trackNotifications() else notificationsRepo.trackNotifications()
    }
}
