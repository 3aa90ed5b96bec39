/*
 * Attaches tracking to an ExoPlayer one session at a time. startTracking registers a session
 * listener and an error mapper as analytics listeners on the player, and stopTracking unregisters
 * both. Fatal errors that the mapper reports reach whichever session listener is current through
 * addErrorEvent.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker.media3

import androidx.annotation.RestrictTo
import androidx.media3.exoplayer.ExoPlayer
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorMapper
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.tracker.TrackingSessionExoListener
import com.ixdador.tracking.tracker.PlaybackSessionTracker

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class Media3IxdaDorPlayerSessionTracker(
    private val player: ExoPlayer,
) : PlaybackSessionTracker {

    private var sessionListener: TrackingSessionExoListener? = null

    private var errorMapper: PlaybackErrorMapper? = null

    // Only fatal playback errors are reported as tracking events.
    private fun onPlaybackError(playbackError: PlaybackError) {
        if (playbackError.wasNonfatal.not()) addErrorEvent(playbackError.errorCode.number)
    }

    override fun startTracking(
        sessionConfig: TrackingSessionConfig,
        sessionEndCallback: () -> Unit,
    ) {
        // Clearing first means that starting twice without a stop leaves no earlier listener or
        // mapper registered on the player.
        stopTracking()
        sessionListener =
            TrackingSessionExoListener(
                sessionConfig = sessionConfig,
                exoPlayer = player,
                playerReleaseCallback = { sessionEndCallback() },
            ).also {
                player.addAnalyticsListener(it)
            }
        // Each start adds a new error mapper that stopTracking removes again; its reports go to
        // the current session listener.
        errorMapper = PlaybackErrorMapper(::onPlaybackError).also { player.addAnalyticsListener(it) }
    }

    override fun stopTracking() {
        // Each listener is removed and then nulled, so calling this twice, or before any start,
        // does nothing.
        sessionListener?.let(player::removeAnalyticsListener)
        sessionListener = null
        errorMapper?.let(player::removeAnalyticsListener)
        errorMapper = null
    }

    /**
     * Returns null and records nothing when no session is active, such as after stopTracking.
     */
    fun addErrorEvent(errorCode: Int): Unit? = sessionListener?.addErrorEvent(errorCode)
}
