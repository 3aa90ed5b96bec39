/*
 * Turns media3 audio track groups into labelled per-track audio entries, using a label provider
 * built from the resources. mapAudioTracks filters the groups, maps each remaining group through
 * mapTrackGroup and concatenates the results in group order. Subclasses can override mapTrackGroup
 * or audioLabel to change the per-track data or labels.
 */
package player

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

open class DefaultAudioTrackMapper(
	resources: Resources
) : TrackMappers.AudioTrackMapper {

	private val labelProvider: TrackLabelProvider = TrackLabelProviders.createAudioLabelProvider(resources)

	override fun defaultAudioLabel(): String = labelProvider.defaultLabel()

	open fun audioLabel(format: Format): String = labelProvider.labelFor(format)

	override fun mapAudioTracks(
		audioTracks: List<Tracks.Group>,
		trackSelectionParameters: TrackSelectionParameters
	): List<AudioTrackData.Item> = TrackGroupFilter.filter(audioTracks).fold(listOf()) { acc, trackGroup ->
		acc + mapTrackGroup(trackGroup, trackSelectionParameters)
	}

	open fun mapTrackGroup(
		trackGroup: Tracks.Group,
		trackSelectionParameters: TrackSelectionParameters
	): List<TrackFormatData.Audio> {
		return List(trackGroup.length) { index ->
			val format = trackGroup.getTrackFormat(index)
			val isSelected = trackGroup.isTrackSelected(index)
			val isSupported = trackGroup.isTrackSupported(index)
			val mediaTrackGroup = trackGroup.mediaTrackGroup
			// True only when the selection parameters hold an override for this group whose track
			// indices include this index; a missing override gives false.
			val hasOverrides =
				trackSelectionParameters.overrides[trackGroup.mediaTrackGroup]?.trackIndices?.contains(
					index
				) == true
			TrackFormatData.Audio(
				index,
				isSelected,
				isSupported,
				format,
				mediaTrackGroup,
				hasOverrides,
				label = audioLabel(format)
			)
		}
	}
}
