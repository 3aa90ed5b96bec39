/*
 * Builds the subtitle track list from media3 track groups, with one entry per format in each text
 * group and a final "none" entry. getTextTracks joins the results of getTextExoTracks in group
 * order and then appends the none track. That entry is selected exactly when no real text track is
 * selected, so turning subtitles off is always offered.
 */
package com.ixdador.player.lib.tracks.trackprovider

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks.Group
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationLocator
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationProvider
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.util.tracks.filterTextTracks

open class DefaultTextTrackProvider(resources: Resources) : TrackProvider.Text {
    @JvmField
    val trackTranslationProvider: TrackTranslationProvider = TrackTranslationLocator.provideTrackTranslationProvider(resources)

    override fun getTextExoTracks(
        group: Group,
        trackSelectionParameters: TrackSelectionParameters
    ): List<ExoTrack.Text> {
        // The index is the position within the group and restarts at 0 per group; the group itself
        // is kept so an override can target it.
        return List(group.length) { index ->
            val format = group.getTrackFormat(index)
            val isSelected = group.isTrackSelected(index)
            val isSupported = group.isTrackSupported(index)
            val overriddenTrackId = group.mediaTrackGroup
            val isOverridden = trackSelectionParameters.overrides[group.mediaTrackGroup]?.trackIndices?.contains(index) ?: false
            ExoTrack.Text(index, isSelected, isSupported, format, overriddenTrackId, isOverridden, label = getTextExoTrackName(format))
        }
    }

    override fun getTextTracks(groups: List<Group>, trackSelectionParameters: TrackSelectionParameters): List<Track.Text> {
        val textTracks = groups.filterTextTracks().fold(emptyList<Track.Text>()) { tracks, group ->
            tracks + getTextExoTracks(group, trackSelectionParameters)
        }
        // The none index is the total number of text tracks, not a per-group index: groups of 2
        // and 1 tracks give indices 0, 1, 0 and then 3 for none.
        val noneTrackIndex = textTracks.size
        // With no text groups the list holds only the none track, at index 0 and selected.
        return textTracks + NoneTrack.Text(noneTrackIndex, isSelected = textTracks.none { it.isSelected }, isSupported = true, label = getTextNoneTrackName())
    }

    override fun getTextExoTrackName(format: Format): String = trackTranslationProvider.getExoTrackTranslation(format)
    override fun getTextNoneTrackName(): String = trackTranslationProvider.getNoneTrackTranslation()
}
