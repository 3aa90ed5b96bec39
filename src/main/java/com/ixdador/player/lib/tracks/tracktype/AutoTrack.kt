/*
 * Marks auto-selection entries. Its video case is also a Track.Video and carries a label,
 * dimensions and bitrate.
 */
package com.ixdador.player.lib.tracks.tracktype

sealed interface AutoTrack : PassiveTrack {
    data class Video(
        override val trackIndex: Int,
        override val isSelected: Boolean,
        override val isSupported: Boolean,
        val label: String,
        val width: Int,
        val height: Int,
        val bitrate: Int,
    ) : AutoTrack, Track.Video
}
