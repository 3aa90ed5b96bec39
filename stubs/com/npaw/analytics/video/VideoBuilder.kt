// Stand-in for the NPAW plugin's video adapter builder (NpawPlugin.videoBuilder()): the three calls
// the project makes.
package com.npaw.analytics.video

import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter

class VideoBuilder {
    private var playerAdapter: Media3ExoPlayerAdapter? = null
    private var options: VideoOptions = VideoOptions.Builder().build()

    fun setPlayerAdapter(adapter: Media3ExoPlayerAdapter): VideoBuilder = apply { playerAdapter = adapter }

    fun setOptions(options: VideoOptions): VideoBuilder = apply { this.options = options }

    fun build(): VideoAdapter = VideoAdapter(options, playerAdapter)
}
