/*
 * Declares the sealed family of provider interfaces that turn Media3 track groups and playback
 * parameters into the player's own track models, one interface per kind of track. Text, Audio and
 * Video each pair a per-group method that builds ExoTrack items with a method over all groups that
 * builds Track items, plus label lookups for a format and for the "none" entry. Video also offers
 * an auto entry, whose default arguments are computed from the groups by the companion helpers.
 * Speed works from PlaybackParameters alone.
 */
package com.ixdador.player.lib.tracks.trackprovider

import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks.Group
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.lib.tracks.tracktype.TrackInformation
import com.ixdador.player.util.tracks.filterVideoTracks

sealed interface TrackProvider {

    interface Text : TrackProvider {
        fun getTextExoTracks(
            trackGroup: Group,
            textTracksExoTrackSelectionParameters: TrackSelectionParameters,
        ): List<ExoTrack.Text>

        fun getTextExoTrackName(
            format: Format,
        ): String

        fun getTextNoneTrackName(): String
        fun getTextTracks(
            trackGroups: List<Group>,
            textTracksExoTrackSelectionParameters: TrackSelectionParameters,
        ): List<Track.Text>
    }

    interface Audio : TrackProvider {
        fun getAudioExoTracks(
            trackGroup: Group,
            audioTracksExoTrackSelectionParameters: TrackSelectionParameters,
        ): List<ExoTrack.Audio>

        fun getAudioExoTrackName(
            format: Format,
        ): String

        fun getAudioNoneTrackName(): String
        fun getAudioTracks(
            trackGroups: List<Group>,
            audioTracksExoTrackSelectionParameters: TrackSelectionParameters,
        ): List<Track.Audio>
    }

    interface Video : TrackProvider {
        /**
         * Unlike text and audio, video conversion also receives whether more than one video track
         * can be chosen.
         */
        fun getVideoExoTracks(
            trackGroup: Group,
            hasMultipleVideoTracksToSelect: Boolean,
            videoTracksExoTrackSelectionParameters: TrackSelectionParameters,
        ): List<ExoTrack.Video>

        fun getVideoExoTrackName(
            format: Format,
        ): String

        fun getVideoNoneTrackName(): String
        fun getVideoTracks(
            trackGroups: List<Group>,
            videoTracksExoTrackSelectionParameters: TrackSelectionParameters,
        ): List<Track.Video>

        fun getVideoAutoTrackName(): String
        /**
         * Defaults are evaluated per call from trackGroups. For example, video groups of 3 and 2
         * tracks give a count of 5; with no video groups the count is 0 and both helpers return
         * true.
         */
        fun getAutoVideoTrack(
            trackGroups: List<Group>,
            currentVideoTracksTotalCount: Int = trackGroups.filterVideoTracks().sumOf { it.length },
            isAutoTrackSelected: Boolean = trackGroups.isAutoSelected(),
            isAutoTrackSupported: Boolean = trackGroups.isAutoSupported(),
        ): AutoTrack.Video?

        companion object {
            // Auto counts as selected when either every video track or none of them is selected.
            internal fun List<Group>.isAutoSelected() =
                filterVideoTracks().flatMap { trackGroup ->
                    (0 until trackGroup.length).map { trackIndex ->
                        trackGroup.isTrackSelected(trackIndex)
                    }
                }.let { trackSelections -> trackSelections.all { it } || trackSelections.none { it } }

            // The count check covers video groups only, but the support check runs over every
            // group passed in, with capability overruns not allowed. One video track gives 1 > 1
            // false, so the result is true only if no track in any group is supported. An empty
            // list gives true.
            internal fun List<Group>.isAutoSupported() =
                filterVideoTracks().sumOf { it.length } > 1 || flatMap { trackGroup ->
                    (0 until trackGroup.length).map { trackIndex ->
                        trackGroup.isTrackSupported(trackIndex, false)
                    }
                }.none { it }
        }
    }

    /**
     * Speed entries depend only on the current playback parameters, not on any track group.
     */
    interface Speed : TrackProvider {
        fun getSpeedTracks(playbackParameters: PlaybackParameters): List<TrackInformation.Speed>
    }
}
