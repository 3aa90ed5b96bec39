/*
 * Contract for starting playback-session tracking with a callback and later stopping it.
 */
package com.ixdador.tracking.tracker

import com.ixdador.tracking.model.TrackingSessionConfig

interface PlaybackSessionTracker {
    fun startTracking(config: TrackingSessionConfig, callback: () -> Unit)
    fun stopTracking()
}
