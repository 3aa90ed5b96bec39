package o

import com.ixdador.tracking.service.TrackingRemoteService
import io.reactivex.Completable
import timber.log.Timber

/**
 * SessionTracker implementation.
 *
 * @property trackingService The service for tracking events.
 */
class SessionTrackerImpl(
    private val trackingService: TrackingRemoteService,
) : SessionTracker {
    // Use a map to maintain insertion order
    private val sessions = mutableMapOf<String, TrackingSession>()

    /**
     * Starts a new session.
     *
     * @param request The request object containing session details.
     * @param sessionInfo The session info interface.
     * @return A completable representing the start operation.
     */
    override fun startSession(
        request: StartSessionRequest,
        sessionInfo: SessionInfo<*>,
    ): Completable {
        // The session id is the map key; one tracking session can exist per id at a time.
        val sessionId = sessionInfo.sessionId()

        // Check if session already exists
        if (sessions.containsKey(sessionId)) {
            // A duplicate start is logged as an error but reported as success, so callers cannot
            // tell it was ignored.
            Timber.e("Tracking: start session call ignored - session already started. sessionId=$sessionId")
            return Completable.complete()
        }

        // Create and store new session
        val session =
            TrackingSession(
                trackingService = trackingService,
            )
        // The session is stored before start() runs, so events added while start is pending find
        // it.
        sessions[sessionId] = session

        // Start new session
        return session.start(request, sessionInfo)
    }

    /**
     * Ends a session.
     *
     * @param sessionId The unique identifier for the session.
     * @return A completable representing the end operation.
     */
    override fun endSession(sessionId: String): Completable {
        // Remove from sessions map
        val session = sessions.remove(sessionId)
        // Ending an unknown or already ended id completes without error, so endSession can be
        // called twice.
        return if (session != null) {
            // Stop the ended session
            session.stop()
        } else {
            Completable.complete()
        }
    }

    /**
     * Adds an event to the session.
     *
     * @param eventBuilder The builder for the event.
     * @param sessionId The unique identifier for the session.
     * @return A completable representing the add operation.
     */
    override fun addEvent(
        eventBuilder: EventBuilder<*>,
        sessionId: String,
    ): Completable {
        // Find the session to add the event to
        val session = sessions[sessionId]

        // Unlike endSession, an unknown id here yields an error Completable rather than silent
        // success.
        if (session == null) {
            return Completable.error(
                RuntimeException("Tracking: cannot add ${eventBuilder.eventType()} event - sessionId=$sessionId not found")
            )
        }

        // STOPPED and CLOSED events stop the session after the event is sent, but the session
        // stays in the map until endSession removes it.
        val stopOperation =
            if (eventBuilder.eventType() == EventType.STOPPED || eventBuilder.eventType() == EventType.CLOSED) {
                session.stop()
            } else {
                Completable.complete()
            }

        // andThen runs the stop only after the event Completable completes; if adding fails, the
        // stop is skipped.
        return session.addEvent(eventBuilder).andThen(stopOperation)
    }
}
