/*
 * Library-internal contract for tracking sessions: start one from init data and a config, add
 * events to it by session id, and end it by id, each step returned as a Completable.
 */
package com.ixdador.tracking.repo

import androidx.annotation.RestrictTo
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import io.reactivex.Completable

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal interface TrackingRepo {

    fun startSession(
        sessionInitData: TrackingSessionInitData,
        config: TrackingSessionConfig
    ): Completable

    fun addEvent(event: TrackingEventData, sessionId: String): Completable

    fun endSession(sessionId: String): Completable
}
