/*
 * Builds the video quality list from media3 track groups: one entry per format in each video
 * group, followed by an "auto" entry when any video format exists. getVideoTracks checks whether
 * the filtered groups are in auto selection and, if they are, stops every concrete track from
 * showing as selected. getAutoVideoTrack describes the auto entry using the largest format across
 * all video groups. Labels come from a translation provider created once from the given Resources.
 */
package com.ixdador.player.lib.tracks.trackprovider

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks.Group
import androidx.media3.common.util.UnstableApi
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationLocator
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationProvider
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.util.tracks.filterVideoTracks

open class DefaultVideoTrackProvider(resources: Resources) : TrackProvider.Video {
    @JvmField
    val trackTranslationProvider: TrackTranslationProvider = TrackTranslationLocator.provideTrackTranslationProvider(resources)

    override fun getVideoExoTracks(
        group: Group,
        selectionAllowed: Boolean,
        trackSelectionParameters: TrackSelectionParameters
    ): List<ExoTrack.Video> {
        return List(group.length) { index ->
            val format = group.getTrackFormat(index)
            // When selectionAllowed is false, isSelected is false no matter what the player
            // reports, so only the auto entry can show as chosen.
            val isSelected = selectionAllowed && group.isTrackSelected(index)
            val isSupported = group.isTrackSupported(index)
            val overriddenTrackId = group.mediaTrackGroup
            val isOverridden = trackSelectionParameters.overrides[group.mediaTrackGroup]?.trackIndices?.contains(index) ?: false
            ExoTrack.Video(index, isSelected, isSupported, format, overriddenTrackId, isOverridden, label = getVideoExoTrackName(format))
        }
    }

    // The auto track reports the highest quality format (height, then width, then bitrate)
    @UnstableApi
    override fun getAutoVideoTrack(
        groups: List<Group>,
        id: Int,
        isSelected: Boolean,
        isSupported: Boolean
    ): AutoTrack.Video? {
        // Formats from every video group are pooled before the comparison. For example, two
        // 1920x1080 formats at 4 and 6 Mbps resolve to the 6 Mbps one. No video groups, or only
        // empty ones, give null and no auto track.
        return groups.filterVideoTracks().flatMap { group ->
            List(group.length) { index ->
                group.getTrackFormat(index)
            }
        }.maxWithOrNull(compareBy<Format> { it.height }.thenBy { it.width }.thenBy { it.bitrate })
            ?.let { format ->
                AutoTrack.Video(
                    id,
                    isSelected,
                    isSupported,
                    getVideoAutoTrackName(),
                    width = format.width,
                    height = format.height,
                    bitrate = format.bitrate
                )
            }
    }

    @UnstableApi
    override fun getVideoTracks(groups: List<Group>, trackSelectionParameters: TrackSelectionParameters): List<Track.Video> {
        val filteredGroups = groups.filterVideoTracks()
        val orderedVideoTracks = filteredGroups.fold(emptyList<Track.Video>()) { previousTracks, group ->
            val isSelected = !with(TrackProvider.Video) { filteredGroups.isAutoSelected() }
            previousTracks + getVideoExoTracks(group, isSelected, trackSelectionParameters)
        }
        // Only the groups are passed here, so id, isSelected and isSupported take the defaults
        // declared on TrackProvider.Video.
        val autoVideoTrack = getAutoVideoTrack(filteredGroups)

        // When the auto track exists it always comes after all the concrete tracks.
        return if (autoVideoTrack != null) {
            orderedVideoTracks + autoVideoTrack
        } else {
            orderedVideoTracks
        }
    }

    override fun getVideoAutoTrackName(): String = trackTranslationProvider.getAutoTrackTranslation()
    override fun getVideoExoTrackName(format: Format) = trackTranslationProvider.getExoTrackTranslation(format)
    override fun getVideoNoneTrackName(): String = trackTranslationProvider.getNoneTrackTranslation()
}
