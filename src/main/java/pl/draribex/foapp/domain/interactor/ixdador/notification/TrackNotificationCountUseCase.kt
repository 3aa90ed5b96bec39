/*
 * Exposes NotificationRepo's count stream unchanged, so subscribers see exactly the counts and
 * timing that the repo emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.notification

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.NotificationRepo

class TrackNotificationCountUseCase(private val notificationRepo: NotificationRepo) {
    operator fun invoke(): Observable<Int> = notificationRepo.trackNotificationCount()
}
