/*
 * Ends a tracking session by returning the repository's endSession Completable for the given id,
 * adding no logic of its own.
 */
package com.ixdador.tracking.interactor

import androidx.annotation.RestrictTo
import com.ixdador.tracking.repo.TrackingRepo
import io.reactivex.Completable

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class EndTrackingSessionUseCase(private val repo: TrackingRepo) {
    operator fun invoke(sessionId: String): Completable {
        return repo.endSession(sessionId)
    }
}
