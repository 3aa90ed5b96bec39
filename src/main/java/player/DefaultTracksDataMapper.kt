/*
 * Builds TracksData from the player's tracks, selection parameters and playback parameters. Groups
 * are bucketed by track type, and each bucket goes to the matching video, audio or text mapper;
 * other types are logged and mapped to an empty list. The video, text and audio lists then fall
 * back to a single default entry when that type is absent, and the speed options come from the
 * speed mapper.
 */
package player

import android.content.res.Resources
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

open class DefaultTracksDataMapper(
	resources: Resources,
	protected val videoTrackMapper: TrackMappers.VideoTrackMapper = DefaultVideoTrackMapper(resources),
	protected val audioTrackMapper: TrackMappers.AudioTrackMapper = DefaultAudioTrackMapper(resources),
	protected val textTrackMapper: TrackMappers.TextTrackMapper = DefaultTextTrackMapper(resources),
	protected val playbackSpeedMapper: TrackMappers.PlaybackSpeedMapper = DefaultPlaybackSpeedMapper(resources)
) : TracksDataMapper {

	override fun mapTracksData(
		tracks: Tracks,
		trackSelectionParameters: TrackSelectionParameters,
		playbackParameters: PlaybackParameters
	): TracksData {
		// groupBy keeps types in first-appearance order, and keeps groups in order within each
		// type. A type gets a key only if at least one group has it.
		val trackTypeMap = tracks.groups.groupBy { it.type }.mapValues { (type, tracks) ->
			when (type) {
				C.TRACK_TYPE_AUDIO -> audioTrackMapper.mapAudioTracks(
					tracks,
					trackSelectionParameters
				)

				C.TRACK_TYPE_VIDEO -> videoTrackMapper.mapVideoTracks(
					tracks,
					trackSelectionParameters
				)

				C.TRACK_TYPE_TEXT -> textTrackMapper.mapTextTracks(
					tracks,
					trackSelectionParameters
				)

				else -> {
					Logger.log(javaClass.simpleName, "Unsupported track Type $type")
					listOf()
				}
			}
		}

		// A track type without any group falls back to a single default entry.
		val videoTracksData: List<DefaultTrackData.Video> =
			(trackTypeMap[C.TRACK_TYPE_VIDEO] as? List<DefaultTrackData.Video>)
				?: listOf(
					DefaultTrackData.Video(
						0,
						true,
						true,
						videoTrackMapper.defaultVideoLabel(),
					)
				)

		// The cast checks only for List, so a present key keeps the mapper's result even when it
		// is empty. The default entry appears only when no text group exists at all.
		val textTracksData: List<DefaultTrackData.Text> =
			(trackTypeMap[C.TRACK_TYPE_TEXT] as? List<DefaultTrackData.Text>)
				?: listOf(
					DefaultTrackData.Text(
						0,
						true,
						true,
						textTrackMapper.defaultTextLabel(),
					)
				)

		val audioTracksData: List<DefaultTrackData.Audio> =
			(trackTypeMap[C.TRACK_TYPE_AUDIO] as? List<DefaultTrackData.Audio>)
				?: listOf(
					DefaultTrackData.Audio(
						0,
						true,
						true,
						audioTrackMapper.defaultAudioLabel(),
					)
				)

		val speedPlaybajkOptions: List<PlaybackSpeedData.Option> = playbackSpeedMapper.mapPlaybackSpeeds(playbackParameters)

		return TracksData(
			videoTracksData,
			textTracksData,
			audioTracksData,
			speedPlaybajkOptions
		)
	}

}
