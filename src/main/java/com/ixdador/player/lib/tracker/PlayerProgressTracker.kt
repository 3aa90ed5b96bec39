/*
 * Reports current and buffered positions to a PlayerAdProgressListener at a caller-chosen
 * interval; a null player or null value is reported as C.TIME_UNSET.
 */
package com.ixdador.player.lib.tracker

import androidx.media3.common.C

import java.util.concurrent.TimeUnit

class PlayerProgressTracker : AbstractProgressTracker() {

    fun start(progressListener: PlayerAdProgressListener, interval: Long, timeUnit: TimeUnit) {
        start(interval, timeUnit, { player ->
            progressListener.onProgress(
                player?.currentPosition ?: C.TIME_UNSET,
                player?.bufferedPosition ?: C.TIME_UNSET
            )
        })
    }
}
