// Stand-in for the NPAW plugin's com.npaw.analytics.video.VideoAdapter: one video session with its
// options and player adapter; destroy ends the view and detaches the player adapter.
package com.npaw.analytics.video

import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter

class VideoAdapter(var options: VideoOptions, playerAdapter: Media3ExoPlayerAdapter?) {

    var playerAdapter: Media3ExoPlayerAdapter? = playerAdapter
        private set

    var destroyed: Boolean = false
        private set

    init {
        playerAdapter?.attach(this)
    }

    fun destroy() {
        playerAdapter?.fireStop()
        playerAdapter?.detach()
        playerAdapter = null
        destroyed = true
    }
}
