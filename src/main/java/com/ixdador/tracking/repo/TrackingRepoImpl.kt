/*
 * Keeps one TrackingSessionDao per session id in memory and sends start, event and end calls to
 * it, returning the DAO's Completables. A session must be started before events are added, or
 * addEvent fails. STOPPED and CLOSED events also call sendEventsFromBuffer, and endSession calls
 * it after dropping the session from the map.
 */
package com.ixdador.tracking.repo

import androidx.annotation.RestrictTo
import com.ixdador.tracking.dao.TrackingSessionDao
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import com.ixdador.tracking.service.TrackingRemoteService
import io.reactivex.Completable
import timber.log.Timber

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TrackingRepoImpl(
    private val remoteService: TrackingRemoteService
) : TrackingRepo {

    /**
     * Keyed by config.sessionId; an entry lives from startSession until endSession removes it.
     */
    private val sessions: MutableMap<String, TrackingSessionDao> = mutableMapOf()

    override fun startSession(
        sessionInitData: TrackingSessionInitData,
        config: TrackingSessionConfig
    ): Completable {
        val sessionId = config.sessionId
        return if (sessions.containsKey(sessionId)) {
            Timber.e("Tracking: start session call ignored - session already started. sessionId=$sessionId")
            Completable.complete()
        } else {
            val session = TrackingSessionDao(remoteService)
            // The session is stored before the returned Completable is subscribed, so a repeat
            // start for the same id is ignored even if the first one never ran or failed.
            sessions[sessionId] = session
            session.startSession(sessionInitData, config)
        }
    }

    override fun addEvent(event: TrackingEventData, sessionId: String): Completable {
        val session = sessions[sessionId]

        return if (session == null) {
            Completable.error(
                RuntimeException(
                    "Tracking: cannot add ${event.eventType} event - sessionId=$sessionId not found"
                )
            )
        } else {
            val sendEventsObservable = when (event.eventType) {
                TrackingEventType.STOPPED,
                TrackingEventType.CLOSED -> {
                    session.sendEventsFromBuffer()
                }
                else -> {
                    Completable.complete()
                }
            }

            // sendEventsFromBuffer is called while the chain is built, but its Completable is only
            // subscribed after addEvent completes.
            session.addEvent(event).andThen(sendEventsObservable)
        }
    }

    override fun endSession(sessionId: String): Completable {
        // An unknown or already ended id completes without doing anything.
        return sessions.remove(sessionId)?.sendEventsFromBuffer() ?: Completable.complete()
    }
}
