package com.ixdador.tracking.redgalaxyplayer

import android.content.Context
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.util.Logger
import com.ixdador.tracking.BaseIxdaDorTracking
import com.ixdador.tracking.IIxdaDorTrackingCore
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.redgalaxyplayer.provider.IxdaDorPlayerAppInfoProvider
import com.ixdador.tracking.redgalaxyplayer.tracker.IxdaDorPlayerSessionTracker

/**
 * Core singleton object for [IxdaDorPlayer].
 *
 * To enable tracking, use these 3 functions:
 * - [init] to initialize the tracking. Must be placed before the player creation.
 * - [startSession] to start tracking. Must be placed after player creation & before media items are set.
 * - [endSession] to end tracking. Must be placed after player is released.
 *
 * Also for tracking errors, use this: [addErrorEvent]
 * */
public object IxdaDorTracking : BaseIxdaDorTracking(), IIxdaDorTrackingCore {
    /**
     * Used as the log tag for this tracker's error messages.
     */
    private val TAG = javaClass.simpleName

    /**
     * @param code error code
     * @param sessionId session identifier
     * */
    @JvmStatic
    public fun addErrorEvent(
        code: Int,
        sessionId: String = getLatestSessionId(),
    ) {
        (sessions[sessionId] as? IxdaDorPlayerSessionTracker)?.addErrorEvent(
            ixdaDorPlayerErrorCode = code,
        ) ?: run {
            // Errors for a missing session are only logged, never thrown, so tracking failures
            // cannot break playback.
            Logger.e(TAG, "Cannot add a Tracking error event: sessionId=$sessionId not found")
        }
    }

    /**
     * Must be called before player creation. For example in `Application::onCreate`
     *
     * @param appContext Application context.
     * @param deviceInfoProvider Provides the device info for the required api parameters. To see the default implementation,
     * check [DefaultTrackingDeviceInfoProvider].
     * */
    @JvmStatic
    @JvmOverloads
    public fun init(
        appContext: Context,
        deviceInfoProvider: TrackingDeviceInfoProvider = DefaultTrackingDeviceInfoProvider(appContext),
    ) {
        // The app info provider is fixed here; only the device info provider can be replaced by
        // the caller.
        init(
            appContext = appContext,
            appInfoProvider = IxdaDorPlayerAppInfoProvider(),
            deviceInfoProvider = deviceInfoProvider,
        )
    }

    /**
     * Starts & returns the session id for player.
     *
     * Must be placed after player initialization & before any media item are set.
     *
     * @param sessionConfig Session configuration.
     * @param ixdaDorPlayer Player instance for creating the session tracker and tracking events.
     * @return Session id for the new session.
     * */
    @JvmStatic
    public fun startSession(
        sessionConfig: TrackingSessionConfig,
        ixdaDorPlayer: IxdaDorPlayer,
    ): String {
        // Each call builds a new tracker for the given player and registers it under a new session
        // id.
        return startSession(
            sessionConfig = sessionConfig,
            tracker = IxdaDorPlayerSessionTracker(ixdaDorPlayer),
        )
    }
}
