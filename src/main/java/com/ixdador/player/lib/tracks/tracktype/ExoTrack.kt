/*
 * Models media3 tracks as three kinds (video, audio and text), each pairing a Format and its
 * TrackGroup with index, selection and support flags. Each kind fills its extra fields (size,
 * bitrate or language) from the Format by default, so callers usually pass only the format and a
 * label.
 */
package com.ixdador.player.lib.tracks.tracktype

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi

/**
 * Sealed, so a `when` over ExoTrack is exhaustive with just Video, Audio and Text.
 */
sealed interface ExoTrack : TrackInformation {

    val format: Format

    val mediaTrackGroup: TrackGroup

    val isInOverrides: Boolean

    /**
     * Width, height and bitrate defaults are read once at construction; `copy(format = other)`
     * keeps the old values unless they are passed again.
     */
    @UnstableApi
    data class Video(
        override val trackIndex: Int,
        override val isSelected: Boolean,
        override val isSupported: Boolean,
        override val format: Format,
        override val mediaTrackGroup: TrackGroup,
        override val isInOverrides: Boolean,
        val width: Int = format.width,
        val height: Int = format.height,
        val bitrate: Int = format.bitrate,
        val label: String,
    ) : ExoTrack, Track.Video

    /**
     * Language defaults to the format's language and stays null when the format has none.
     */
    data class Audio(
        override val trackIndex: Int,
        override val isSelected: Boolean,
        override val isSupported: Boolean,
        override val format: Format,
        override val mediaTrackGroup: TrackGroup,
        override val isInOverrides: Boolean,
        val language: String? = format.language,
        val label: String,
    ) : ExoTrack, Track.Audio

    /**
     * Same shape as Audio.
     */
    data class Text(
        override val trackIndex: Int,
        override val isSelected: Boolean,
        override val isSupported: Boolean,
        override val format: Format,
        override val mediaTrackGroup: TrackGroup,
        override val isInOverrides: Boolean,
        val language: String? = format.language,
        val label: String,
    ) : ExoTrack, Track.Text
}
