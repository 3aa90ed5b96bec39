package com.ixdador.tracking.redgalaxyplayer

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.ixdador.player.util.Logger
import com.ixdador.tracking.BaseIxdaDorTracking
import com.ixdador.tracking.IIxdaDorTrackingCore
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.redgalaxyplayer.provider.IxdaDorPlayerAppInfoProvider
import com.ixdador.tracking.redgalaxyplayer.tracker.media3.Media3IxdaDorPlayerSessionTracker

/**
 * Core singleton object for [ExoPlayer] implementation of the [BaseIxdaDorTracking].
 *
 * To enable tracking, use these 3 functions:
 * - [init] to initialize the tracking. Must be placed before player initialization.
 * - [startSession] to start tracking. Must be placed after player initialization & before media items are set.
 * - [endSession] to end tracking. Must be placed after player is released.
 * */
public object Media3IxdaDorTracking : BaseIxdaDorTracking(), IIxdaDorTrackingCore {
    /**
     * Used as the log tag for this tracker's error messages.
     */
    private val TAG = javaClass.simpleName

    @JvmStatic
    public fun addErrorEvent(
        code: Int,
        sessionId: String = getLatestSessionId(),
    ) {
        (sessions[sessionId] as? Media3IxdaDorPlayerSessionTracker)?.addErrorEvent(code) ?: run {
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
     * Must be placed after player initialization & before media items are set.
     *
     * @return Session id for the new session.
     * @param player ExoPlayer instance for the info extraction.
     * */
    @JvmStatic
    public fun startSession(
        sessionConfig: TrackingSessionConfig,
        player: ExoPlayer,
    ): String {
        // A new tracker is created for each session and bound to the given player, so calling this
        // again with the same player starts a separate session.
        return startSession(
            sessionConfig = sessionConfig,
            tracker = Media3IxdaDorPlayerSessionTracker(player),
        )
    }

    /**
     * Ends the current active session, if exists.
     *
     * Takes the latest session id by default, for single player usage.
     * */
    @JvmStatic
    public fun endSession() {
        // With several players, only the most recently started session is ended; use the base
        // method with an explicit id for the others.
        endSession(getLatestSessionId())
    }
}
