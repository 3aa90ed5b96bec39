/*
 * Picks the audio and subtitle tracks to start playback with, using the player's track lists and
 * the user's language settings. select works out every candidate first through small lookup
 * helpers, each returning the first matching track or null, then walks a fixed priority chain and
 * logs the chosen pair. Language checks compare codes lowercased under the root locale.
 * ORIGINAL_LANGUAGE_CODE marks original-language tracks and, as a subtitle preference, selects the
 * none track. The object holds no state, so calls can come in any order.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import java.util.Locale

import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track

import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig

import timber.log.Timber

internal object PlayerAudioAndSubsLanguageSelector {
    /**
     * Track languages are lowercased before being compared with this, so it must stay lowercase to
     * match anything.
     */
    private const val ORIGINAL_LANGUAGE_CODE = ""

    // Preferred tracks win, then tracks in the domain's language, then the original audio without subtitles.
    fun select(playerConfig: PlayerLanguagesConfig, audioTracks: List<Track.Audio>, subtitleTracks: List<Track.Text>): Pair<Track.Audio?, Track.Text?> {
        // All six candidates are computed up front, even those the chosen branch never uses.
        val preferredAudio: ExoTrack.Audio? = getPreferredAudio(audioTracks, playerConfig.selectedAudio)
        val preferredSubtitle: Track.Text? = getPreferredSubtitle(subtitleTracks, playerConfig.selectedSubtitles)
        val domainAudio: Track.Audio? = getDomainAudio(audioTracks, playerConfig.domain)
        val domainSubtitles: Track.Text? = getDomainSubtitles(subtitleTracks, playerConfig.domain)
        val originalAudio: Track.Audio? = getOriginalAudio(audioTracks)
        val noneSubtitles: NoneTrack.Text? = getNoneSubtitles(subtitleTracks)
        val pair: Pair<Track.Audio?, Track.Text?>
        // For example, a selectedAudio of "EN" matches an ExoTrack.Audio with language "en". If no
        // subtitle matches the preference, the next branch pairs that audio with the none track.
        if (preferredAudio != null && preferredSubtitle != null) {
            pair = preferredAudio to preferredSubtitle
        } else if (preferredAudio != null) {
            // The paired subtitle is null if the list holds no NoneTrack.Text.
            pair = preferredAudio to noneSubtitles
        } else if (preferredSubtitle != null) {
            // A subtitle preference with no matching audio falls back to the original-language
            // audio, which may be null.
            pair = originalAudio to preferredSubtitle
        } else if (domainAudio != null) {
            pair = domainAudio to noneSubtitles
        } else if (domainSubtitles != null) {
            pair = originalAudio to domainSubtitles
        } else {
            pair = originalAudio to noneSubtitles
        }
        Timber.d("Selected audio track: ${pair.first}, subtitle track: ${pair.second}")
        return pair
    }

    private fun getPreferredAudio(audioTracks: List<Track.Audio>, language: String): ExoTrack.Audio? {
        // Only ExoTrack.Audio tracks are searched, and a track with a null language never matches.
        return audioTracks.filterIsInstance<ExoTrack.Audio>().firstOrNull {
            language.lowercase(Locale.ROOT) == it.language?.lowercase(Locale.ROOT)
        }
    }

    private fun getPreferredSubtitle(subtitleTracks: List<Track.Text>, language: String?): Track.Text? {
        return subtitleTracks.firstOrNull {
            // A null preference never selects the none track. It does match an ExoTrack.Text whose
            // language is null, because both sides are then null.
            when (it) {
                is ExoTrack.Text -> language?.lowercase(Locale.ROOT) == it.language?.lowercase(Locale.ROOT)
                is NoneTrack.Text -> language?.lowercase(Locale.ROOT) == ORIGINAL_LANGUAGE_CODE
            }
        }
    }

    private fun getNoneSubtitles(subtitleTracks: List<Track.Text>): NoneTrack.Text? {
        return subtitleTracks.filterIsInstance<NoneTrack.Text>().firstOrNull()
    }

    private fun getOriginalAudio(audioTracks: List<Track.Audio>): Track.Audio? {
        return audioTracks.filterIsInstance<ExoTrack.Audio>().firstOrNull {
            it.language?.lowercase(Locale.ROOT) == ORIGINAL_LANGUAGE_CODE
        }
    }

    // Falls back to the original-language track when none matches the domain.
    private fun getDomainAudio(audioTracks: List<Track.Audio>, domain: String?): Track.Audio? {
        val originalLanguage = ORIGINAL_LANGUAGE_CODE.lowercase(Locale.ROOT)
        val languageTracks = audioTracks.filterIsInstance<ExoTrack.Audio>()
        // domain is compared without lowercasing, while the track language is lowercased.
        val domainTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == domain }
        val originalTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == originalLanguage }
        return domainTrack ?: originalTrack
    }

    // Falls back to the original-language track when none matches the domain.
    private fun getDomainSubtitles(subtitleTracks: List<Track.Text>, domain: String?): Track.Text? {
        val originalLanguage = ORIGINAL_LANGUAGE_CODE.lowercase(Locale.ROOT)
        // Only ExoTrack.Text tracks are searched, so the none track is never returned here.
        val languageTracks = subtitleTracks.filterIsInstance<ExoTrack.Text>()
        val domainTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == domain }
        val originalTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == originalLanguage }
        return domainTrack ?: originalTrack
    }
}
