/*
 * Defines labelled video, audio and text track entries. Each case is both a NoneTrack and the
 * matching Track subtype, so it can go in that kind's list in TrackGroupInformation.
 */
package com.ixdador.player.lib.tracks.tracktype

sealed interface NoneTrack : PassiveTrack {
    val label: String

    data class Video(override val trackIndex: Int, override val isSelected: Boolean, override val isSupported: Boolean, override val label: String) : NoneTrack, Track.Video
    data class Audio(override val trackIndex: Int, override val isSelected: Boolean, override val isSupported: Boolean, override val label: String) : NoneTrack, Track.Audio
    data class Text(override val trackIndex: Int, override val isSelected: Boolean, override val isSupported: Boolean, override val label: String) : NoneTrack, Track.Text
}
