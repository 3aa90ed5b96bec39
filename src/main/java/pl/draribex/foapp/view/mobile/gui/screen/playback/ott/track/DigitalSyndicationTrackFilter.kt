/*
 * Narrows a track collection for playback: GlobalTrackFilter first drops unsupported tracks, then
 * video tracks are thinned per media track group and audio tracks are matched against
 * supportedAudioLanguages, with all remaining tracks passed through.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.lib.tracks.tracktype.ExoTrack

import timber.log.Timber

class DigitalSyndicationTrackFilter(
        val supportedAudioLanguages: Collection<String>
): TrackFilter {

    // Keeps the highest-priority video track of each group, the language tracks in a supported
    // language (all of them when no language is configured) and every other track.
    override fun filter(tracks: Collection<Track>): Collection<Track> {
        val filtered = GlobalTrackFilter.filter(tracks)
        val videoTracks: List<ExoTrack.Video> = filtered.filterIsInstance<ExoTrack.Video>()
        val languageTracks: List<ExoTrack.Audio> = filtered.filterIsInstance<ExoTrack.Audio>()
        // subtract returns a Set, so duplicate entries among the remaining tracks collapse to one.
        val otherTracks = filtered.subtract(videoTracks).subtract(languageTracks)

        // Each mediaTrackGroup keeps only its largest bitrate, e.g. 800 and 2500 keep 2500;
        // groupBy never yields an empty group, so mapNotNull drops nothing.
        return videoTracks
                .groupBy { it.mediaTrackGroup }
                .values
                .mapNotNull { groupTracks -> groupTracks.maxByOrNull { track -> track.bitrate} }
                .plus(
                        if (supportedAudioLanguages.isNotEmpty()) {
                            // Languages are lowercased before lookup, so configured values must be
                            // lowercase; audio with a null language never matches and is dropped.
                            languageTracks.filter { supportedAudioLanguages.contains(it.language?.lowercase())}
                        } else {
                            Timber.e(IllegalStateException("supportedAudioLanguages is empty"))
                            languageTracks
                        }
                )
                .plus(otherTracks)
    }
}
