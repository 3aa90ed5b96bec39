/*
 * Bridges one player instance to tracking sessions: startTracking tears down any earlier session,
 * then attaches a new TrackingSessionExoListener as analytics listener together with one shared
 * error listener, and stopTracking detaches both. Fatal playback errors and externally supplied
 * error codes are forwarded to the current listener while a session is active; between sessions
 * they are dropped.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker

import androidx.annotation.RestrictTo
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.getCauseMsg
import com.ixdador.tracking.tracker.PlaybackSessionTracker

@RestrictTo(RestrictTo.Scope.LIBRARY)
class IxdaDorPlayerSessionTracker(private val rgPlayer: IxdaDorPlayer) :
    PlaybackSessionTracker {
    private var sessionListener: TrackingSessionExoListener? = null

    private val errorListener = OnPlaybackErrorListener { error ->
        // Only fatal errors are reported as tracking error events
        if (!error.wasNonfatal) {
            sessionListener?.addErrorEvent(error.errorCode.number, error.getCauseMsg())
        }
    }

    override fun startTracking(
        sessionConfig: TrackingSessionConfig,
        sessionEndCallback: () -> Unit,
    ) {
        // Clearing first keeps at most one analytics listener and one error-listener registration
        // on the player when startTracking is called repeatedly.
        stopTracking()

        val listener = TrackingSessionExoListener(
            sessionConfig,
            rgPlayer.player,
        ) {
            sessionEndCallback.invoke()
        }

        rgPlayer.addAnalyticsListener(listener)
        sessionListener = listener

        rgPlayer.addPlaybackErrorListener(errorListener)
    }

    override fun stopTracking() {
        rgPlayer.removePlaybackErrorListener(errorListener)

        sessionListener?.let {
            rgPlayer.removeAnalyticsListener(it)
        }
        sessionListener = null
    }

    /**
     * Returns null when no session is active, and the error code is then not recorded.
     */
    fun addErrorEvent(ixdaDorPlayerErrorCode: Int): Unit? =
        sessionListener?.addErrorEvent(ixdaDorPlayerErrorCode)
}
