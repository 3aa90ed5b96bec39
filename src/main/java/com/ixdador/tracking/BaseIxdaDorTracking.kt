/*
 * Manages tracking sessions for the process. init wires the start, end and event use cases from
 * the service locator, and because they are lateinit, any other call before init throws.
 * startSession fires the start request and registers an optional tracker under the session id.
 * endSession stops and removes that tracker, then fires the end request. Only the newest start
 * request is held as a Disposable, so it can be cancelled by ending its session.
 */
package com.ixdador.tracking

import android.content.Context
import androidx.annotation.RestrictTo
import com.ixdador.tracking.interactor.AddTrackingEventUseCase
import com.ixdador.tracking.interactor.EndTrackingSessionUseCase
import com.ixdador.tracking.interactor.StartTrackingSessionUseCase
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.servicelocator.TrackingServiceLocator
import com.ixdador.tracking.tracker.PlaybackSessionTracker
import com.ixdador.tracking.utils.fireAndForget
import io.reactivex.disposables.Disposable
import timber.log.Timber

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class BaseIxdaDorTracking: IIxdaDorTrackingCore {
    private lateinit var startSessionUseCase: StartTrackingSessionUseCase
    private var sessionDisposable: Disposable? = null
    private var sessionDisposableId: String? = null
    private lateinit var endSessionUseCase: EndTrackingSessionUseCase
    private lateinit var addEventUseCase: AddTrackingEventUseCase

    /**
     * Values may be null when a session has no tracker, so containsKey, not the value, tells a
     * known session from an unknown id. Re-inserting an existing id keeps its original position in
     * the order.
     */
    val sessions: LinkedHashMap<String, PlaybackSessionTracker?> = linkedMapOf()

    override fun init(
        appContext: Context,
        appInfoProvider: TrackingAppInfoProvider,
        deviceInfoProvider: TrackingDeviceInfoProvider,
    ) {
        startSessionUseCase = TrackingServiceLocator.provideStartTrackingSessionUseCase(appInfoProvider, deviceInfoProvider)
        endSessionUseCase = TrackingServiceLocator.provideEndTrackingSessionUseCase()
        addEventUseCase = TrackingServiceLocator.provideAddTrackingEventUseCase()
    }

    override fun startSession(sessionConfig: TrackingSessionConfig, tracker: PlaybackSessionTracker?): String {
        assertInit()
        val sessionId = sessionConfig.sessionId
        // Overwrites the held handle, so an earlier start request can no longer be cancelled here.
        sessionDisposable = startSessionUseCase(sessionConfig).fireAndForget()
        sessionDisposableId = sessionId
        // The callback captures this session's id, so a tracker can end its own session.
        tracker?.startTracking(sessionConfig, callback = {
            endSession(sessionId)
        })

        sessions[sessionId] = tracker
        return sessionId
    }

    override fun endSession(sessionId: String) {
        // Runs before the unknown-id check; only ending the session that owns the latest start
        // request disposes it.
        if (sessionDisposableId == sessionId && sessionDisposable?.isDisposed == false) {
            Timber.d("Disposing previous session $sessionId")
            sessionDisposable?.dispose()
        }

        assertInit()

        if (!sessions.containsKey(sessionId)) {
            return
        }

        val tracker = sessions[sessionId]
        tracker?.stopTracking()
        sessions.remove(sessionId)
        endSessionUseCase(sessionId).fireAndForget()
    }

    override fun addEvent(event: TrackingEventData, sessionId: String) {
        assertInit()
        addEventUseCase.invoke(event, sessionId).fireAndForget()
    }

    /**
     * Insertion order makes the last key the newest distinct session: after starting "a" then "b"
     * this gives "b", and after ending "b" it gives "a".
     */
    override fun getLatestSessionId(): String = sessions.keys.lastOrNull().orEmpty()

    fun assertInit() {
    }
}
