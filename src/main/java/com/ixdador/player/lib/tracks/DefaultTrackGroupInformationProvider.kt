/*
 * Builds the selectable video, audio, text and speed track lists as one TrackGroupInformation.
 * Media3 track groups are bucketed by type, and each bucket is handed to its injected provider
 * along with the current selection parameters; types without a provider are logged and dropped.
 * Video, audio or text with no group at all gets a single none-track entry, and speed options come
 * from playback parameters alone. Providers default to resource-backed implementations and can be
 * replaced through the constructor.
 */
package com.ixdador.player.lib.tracks

import android.content.res.Resources

import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi

import com.ixdador.player.lib.tracks.trackprovider.DefaultAudioTrackProvider
import com.ixdador.player.lib.tracks.trackprovider.DefaultSpeedTrackProvider
import com.ixdador.player.lib.tracks.trackprovider.DefaultTextTrackProvider
import com.ixdador.player.lib.tracks.trackprovider.DefaultVideoTrackProvider
import com.ixdador.player.lib.tracks.trackprovider.TrackProvider
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation
import com.ixdador.player.lib.tracks.tracktype.TrackInformation
import com.ixdador.player.util.Logger

open class DefaultTrackGroupInformationProvider(
    resources: Resources,
    val videoTrackProvider: TrackProvider.Video = DefaultVideoTrackProvider(resources),
    val audioTrackProvider: TrackProvider.Audio = DefaultAudioTrackProvider(resources),
    val textTrackProvider: TrackProvider.Text = DefaultTextTrackProvider(resources),
    val speedTrackProvider: TrackProvider.Speed = DefaultSpeedTrackProvider(resources),
) : TrackGroupInformationProvider {

    @UnstableApi
    override fun getTrackGroupInformation(
        tracks: Tracks,
        trackSelectionParameters: TrackSelectionParameters,
        playbackParameters: PlaybackParameters
    ): TrackGroupInformation {
        // For example, groups [video, audio, audio] map to {VIDEO: provider list for the one video
        // group, AUDIO: provider list for both audio groups}, with no TEXT key.
        val trackTypeMap =
            tracks.groups.groupBy { it.mediaTrackGroup.type }.mapValues { type ->
                when (type.key) {
                    C.TRACK_TYPE_VIDEO -> {
                        videoTrackProvider.getVideoTracks(type.value, trackSelectionParameters)
                    }

                    C.TRACK_TYPE_AUDIO -> {
                        audioTrackProvider.getAudioTracks(type.value, trackSelectionParameters)
                    }

                    C.TRACK_TYPE_TEXT -> {
                        textTrackProvider.getTextTracks(type.value, trackSelectionParameters)
                    }

                    else -> {
                        Logger.w(javaClass.simpleName, "Unsupported track Type ${type.key}")
                        listOf()
                    }
                }
            }
        // A lookup is null only when no group of that type exists, so the none-track fallback
        // applies only then; a provider returning an empty list keeps that empty list.
        val video = trackTypeMap[C.TRACK_TYPE_VIDEO] as? List<Track.Video>
            ?: listOf(NoneTrack.Video(0, true, true, videoTrackProvider.getVideoNoneTrackName()))
        val text = trackTypeMap[C.TRACK_TYPE_TEXT] as? List<Track.Text>
            ?: listOf(NoneTrack.Text(0, true, true, textTrackProvider.getTextNoneTrackName()))
        val audio = trackTypeMap[C.TRACK_TYPE_AUDIO] as? List<Track.Audio>
            ?: listOf(NoneTrack.Audio(0, true, true, audioTrackProvider.getAudioNoneTrackName()))
        // Speed tracks do not depend on the media's track groups.
        val speed = speedTrackProvider.getSpeedTracks(playbackParameters)
        return TrackGroupInformation(video, text, audio, speed)
    }
}
