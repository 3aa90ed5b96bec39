/*
 * Detects a frozen ad. onAdStart resets state and installs a one-second tick callback that, while
 * an ad plays unpaused, compares each position with the previous one. Repeated equal positions
 * raise a counter, and once it reaches positionCheckDelayTime the freeze listener is notified and
 * ticking stops. onAdEnd stops ticking and resets the counter and last position, so each onAdStart
 * should be paired with an onAdEnd.
 */
package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.Player
import com.ixdador.player.util.Logger

import java.util.concurrent.TimeUnit

open class PlayerAdProgressTracker(val positionCheckDelayTime: Long, player: Player? = null) :
    AbstractProgressTracker() {
    companion object {
        private const val TAG = "PlayerAdProgressTracker"
    }

    private var positionTickCount: Int = 0
    /**
     * The sentinel -1 makes the first tick store its position rather than count a repeat.
     */
    private var lastAdPosition: Long = -1L
    private var freezeListener: PlayerAdFreezeListener? = null

    init {
        this.player = player
    }

    fun clearPositionAndTick() {
        positionTickCount = 0
        lastAdPosition = -1L
    }

    fun onAdEnd() {
        stop()
        clearPositionAndTick()
    }

    fun onAdStart() {
        clearPositionAndTick()
        stop()
        player?.also {
            start { position, bufferedPosition ->
                // An ad position unchanged for positionCheckDelayTime ticks counts as a freeze
                if (position != lastAdPosition) {
                    lastAdPosition = position
                    positionTickCount = 0
                } else {
                    positionTickCount++
                    if (positionTickCount > positionCheckDelayTime - 1) {
                        positionTickCount = 0
                        freezeListener?.onAddFreeze()
                        stop()
                    }
                }
                Logger.d(
                    TAG,
                    "ImaAdTracker $position positionTickCount= $positionTickCount buffered = $bufferedPosition freezeDelayTime = $positionCheckDelayTime"
                )
            }
        }
    }

    fun addFreezeListener(listener: PlayerAdFreezeListener) {
        this.freezeListener = listener
    }

    fun start(progressListener: PlayerAdProgressListener) {
        super.start(1, TimeUnit.SECONDS, { player ->
            player?.also { localPlayer ->
                if (localPlayer.isPlayingAd == true && localPlayer.playbackState != Player.State.PAUSED) {
                    // Null positions are reported as 0, so a player repeatedly reporting null also
                    // counts toward a freeze.
                    progressListener.onProgress(localPlayer.currentPosition ?: 0L, localPlayer.bufferedPosition ?: 0L)
                }
            }
        })
    }

    interface PlayerAdFreezeListener {
        fun onAddFreeze()
    }
}
