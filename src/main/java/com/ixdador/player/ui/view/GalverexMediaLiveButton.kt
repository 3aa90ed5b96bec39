/*
 * Shows whether live playback is at the live head and lets the user jump back to it. After
 * setPlayer, startTrackingLiveButton polls a LiveProgressTracker once per second. Each tick
 * compares the current position with the default position minus liveHeadToleranceMs and switches
 * the state between CURRENT and DELAYED. Each state change sets isActivated, which selects the
 * tint built by setLiveButtonColors. A click seeks to the default position only when the live
 * offset exceeds the tolerance, and destroy stops the tracker.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.exoplayer2.C
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.tracker.LiveProgressTracker
import java.util.concurrent.TimeUnit

class GalverexMediaLiveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_HEAD_TOLERANCE_IN_MS = 15_000L
    }

    enum class LivePlaybackState {
        CURRENT,
        DELAYED
    }

    private var player: IxdaDorPlayer? = null
    private var liveProgressTracker: LiveProgressTracker? = null
    /**
     * Null until tracking starts; while it is null, updateLiveButtonState leaves isActivated
     * unchanged.
     */
    private var livePlaybackState: LivePlaybackState? = null

    private var liveHeadToleranceMs: Long = DEFAULT_HEAD_TOLERANCE_IN_MS

    init {
        setOnClickListener {
            val player = player ?: return@setOnClickListener
            val currentLiveOffset = getCurrentLiveOffset()
            // With the default 15 000 ms tolerance, an offset of 20 000 ms jumps, while an offset
            // of 10 000 ms or exactly 15 000 ms does nothing.
            val shouldJump = currentLiveOffset > liveHeadToleranceMs
            if (!shouldJump) {
                return@setOnClickListener
            }

            player.seekToDefaultPosition()
            setLivePlaybackState(LivePlaybackState.CURRENT)

            if (!player.playWhenReady!!) {
                player.play()
            }
        }
    }

    private fun getCurrentLiveOffset(): Long {
        // Yields 0 when there is no player, no live offset, or the offset is C.TIME_UNSET, so a
        // click then never jumps.
        return (player?.exoPlayer?.currentLiveOffset ?: 0L)
            .takeIf { it != C.TIME_UNSET }
            ?: 0
    }

    private fun setLivePlaybackState(value: LivePlaybackState) {
        this.livePlaybackState = value
        updateLiveButtonState()
    }

    private fun stopTrackingLiveButton() {
        liveProgressTracker?.destroy()
        liveProgressTracker = null
        // Resets the state only if tracking had set one, leaving the button activated afterwards.
        livePlaybackState?.let { setLivePlaybackState(LivePlaybackState.CURRENT) }
    }

    private fun updateLiveButtonState() {
        when (livePlaybackState ?: return) {
            LivePlaybackState.CURRENT -> {
                isActivated = true
            }
            LivePlaybackState.DELAYED -> {
                isActivated = false
            }
        }
    }

    fun setPlayer(player: IxdaDorPlayer) {
        this.player = player
    }

    fun setLiveHeadTolerance(liveHeadToleranceMs: Long) {
        this.liveHeadToleranceMs = liveHeadToleranceMs
    }

    fun setLiveButtonColors(
        @ColorInt activeColor: Int,
        @ColorInt inactiveColor: Int
    ) {
        // The activated state set comes first because ColorStateList uses the first matching set,
        // and the empty set matches every other state.
        val colorState = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(),
            ),
            intArrayOf(
                activeColor,
                inactiveColor,
            )
        )
        setBackgroundTintList(colorState)
    }

    fun startTrackingLiveButton() {
        // The state is set before the player check, so the button shows as activated even when no
        // player is attached and no tracker starts.
        setLivePlaybackState(LivePlaybackState.CURRENT)
        val player = player ?: return
        val liveProgressTracker = LiveProgressTracker()
            .apply { setPlayer(player) }
            .also { this@GalverexMediaLiveButton.liveProgressTracker = it }

        liveProgressTracker.start(
            onChanged = listener@{ (_, currentPositionEpochMillis, defaultPositionEpochMillis, _) ->
                if (currentPositionEpochMillis > 0 && this@GalverexMediaLiveButton.player != null) {
                    val playbackState = when {
                        // For example, with a default position of 100 000 and a tolerance of 15
                        // 000, a current position of 84 999 is DELAYED and 85 000 is CURRENT.
                        currentPositionEpochMillis < (defaultPositionEpochMillis - liveHeadToleranceMs) -> LivePlaybackState.DELAYED
                        else -> LivePlaybackState.CURRENT
                    }
                    // Only a real change calls setLivePlaybackState, so ticks with an unchanged
                    // state cause no updates.
                    if (playbackState != livePlaybackState) {
                        setLivePlaybackState(playbackState)
                    }
                }
            },
            rate = 1,
            rateUnit = TimeUnit.SECONDS
        )
    }

    fun destroy() {
        stopTrackingLiveButton()
    }
}
