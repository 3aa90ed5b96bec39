/*
 * Each timer tick runs the join check on the player's application looper, where the adapter
 * reports a join and stops the timer once playback has progressed.
 */
package com.npaw.media3.exoplayer

import androidx.media3.common.Player
import com.npaw.core.util.Timer
import com.npaw.core.util.thread.TaskUtil

class Media3ExoPlayerAdapterInitJoinTimerClosure internal constructor(
    private val adapter: Media3ExoPlayerAdapter
) : Timer.TimerEventListener {

    override fun onTimerEvent(elapsedTime: Long) {
        TaskUtil.runSyncIn(adapter.player?.applicationLooper) {
            onJoin()
        }
    }

    fun onJoin() {
        if (adapter.videoAdapter?.flagsState?.isAdBreakStarted == true) return
        // A null playhead, or one not beyond startPlayhead, skips this join; a running ad break
        // skips the whole check.
        adapter.playhead?.let { it.takeIf { it > adapter.startPlayhead } }?.let {
            adapter.joinAndStopTimer()
        }
        if (adapter.isLive && adapter.player?.playbackState == Player.STATE_READY) {
            adapter.joinAndStopTimer()
        }
    }
}
