/*
 * Stores a playback event for a session through the repository, and for a CLOSED event also ends
 * that session.
 */
package com.ixdador.tracking.interactor

import androidx.annotation.RestrictTo
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.repo.TrackingRepo
import io.reactivex.Completable

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AddTrackingEventUseCase(private val repo: TrackingRepo) {

    fun invoke(event: TrackingEventData, sessionId: String): Completable {
        return if (event.eventType == TrackingEventType.CLOSED) {
            // concatArray subscribes to each step in turn, so the session ends only after the
            // event is stored, and not at all if storing fails.
            Completable.concatArray(
                repo.addEvent(event, sessionId),
                repo.endSession(sessionId)
            )
        } else {
            repo.addEvent(event, sessionId)
        }
    }

}
