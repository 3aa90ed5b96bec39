/*
 * Turns media3 track groups into a flat list of audio track entries that the player can show and
 * select. getAudioTracks keeps only the audio groups, asks getAudioExoTracks for one entry per
 * format in each group, and joins the results in group order. Each entry records selection,
 * support and override state, plus a label from the translation provider created once from the
 * given Resources.
 */
package com.ixdador.player.lib.tracks.trackprovider

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks.Group
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationLocator
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationProvider
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.util.tracks.filterAudioTracks

open class DefaultAudioTrackProvider(resources: Resources) : TrackProvider.Audio {
    @JvmField
    val trackTranslationProvider: TrackTranslationProvider = TrackTranslationLocator.provideTrackTranslationProvider(resources)

    override fun getAudioExoTracks(
        group: Group,
        trackSelectionParameters: TrackSelectionParameters
    ): List<ExoTrack.Audio> {
        // The index is the format's position inside its own group, so it restarts at 0 for each
        // group; mediaTrackGroup is stored so the index can be tied back to that group.
        return List(group.length) { index ->
            val format = group.getTrackFormat(index)
            val isSelected = group.isTrackSelected(index)
            val isSupported = group.isTrackSupported(index)
            val overriddenTrackId = group.mediaTrackGroup
            // This is true only if the parameters hold an override for this exact group that lists
            // this index; a group with no override gives false.
            val isOverridden = trackSelectionParameters.overrides[group.mediaTrackGroup]?.trackIndices?.contains(index) ?: false
            ExoTrack.Audio(index, isSelected, isSupported, format, overriddenTrackId, isOverridden, label = getAudioExoTrackName(format))
        }
    }

    /**
     * Each fold step builds a new list, so the result keeps the order of the filtered groups and
     * then of the formats within each group.
     */
    override fun getAudioTracks(groups: List<Group>, trackSelectionParameters: TrackSelectionParameters): List<Track.Audio> =
        groups.filterAudioTracks().fold(emptyList()) { previousTracks, group ->
            previousTracks + getAudioExoTracks(group, trackSelectionParameters)
        }

    override fun getAudioExoTrackName(format: Format) = trackTranslationProvider.getExoTrackTranslation(format)
    override fun getAudioNoneTrackName() = trackTranslationProvider.getNoneTrackTranslation()
}
