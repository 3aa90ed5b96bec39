/*
 * Adds a notification by passing it straight to the repository and returning that call's
 * Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo

class AddNotificationUseCase(private val repo: NotificationRepo) {
    operator fun invoke(notification: Notification): Completable = repo.addNotification(notification)
}
