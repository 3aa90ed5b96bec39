/*
 * Forwards the player's live positions to a LiveProgressListener at a caller-chosen interval,
 * skipping ticks where the player or its positions are null.
 */
package com.ixdador.player.lib.tracker

import java.util.concurrent.TimeUnit

class LiveProgressTracker : AbstractProgressTracker() {

    fun start(progressListener: LiveProgressListener, interval: Long, timeUnit: TimeUnit) {
        start(interval, timeUnit, { player ->
            player?.livePositions?.also {
                progressListener.onProgress(it)
            }
        })
    }
}
