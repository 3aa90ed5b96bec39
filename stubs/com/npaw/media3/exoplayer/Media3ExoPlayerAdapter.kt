// Stand-in for the NPAW plugin's com.npaw.media3.exoplayer.Media3ExoPlayerAdapter: listens to the
// ExoPlayer and records each view it starts and stops, with the content id and title the video
// adapter's options held at that moment.
package com.npaw.media3.exoplayer

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.analytics.video.VideoAdapter

class Media3ExoPlayerAdapter(val context: Context, val player: ExoPlayer) {

    /** "start:<contentId>:<contentTitle>" and "stop:<contentId>" in call order. */
    val views: MutableList<String> = mutableListOf()

    private var videoAdapter: VideoAdapter? = null
    private var started = false

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying && !started) fireStart()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) fireStop()
        }
    }

    internal fun attach(adapter: VideoAdapter) {
        videoAdapter = adapter
        player.addListener(listener)
    }

    internal fun detach() {
        player.removeListener(listener)
        videoAdapter = null
    }

    fun fireStart() {
        started = true
        val options = videoAdapter?.options
        views.add("start:${options?.contentId}:${options?.contentTitle}")
    }

    fun fireStop() {
        if (!started) return
        started = false
        views.add("stop:${videoAdapter?.options?.contentId}")
    }
}
