package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import java.util.Locale

import com.ixdador.player.lib.tracks.tracktype.ExoTrack as LanguageTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack as NoTrack
import com.ixdador.player.lib.tracks.tracktype.Track as PlayerTrack

import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig

import timber.log.Timber

internal object PlayerAudioAndSubsLanguageSelector {
    private const val ORIGINAL_LANGUAGE_CODE = ""

    // Preferred tracks win, then tracks in the domain's language, then the original audio without subtitles.
    fun select(playerConfig: PlayerLanguagesConfig, audioTracks: List<PlayerTrack.Audio>, subtitleTracks: List<PlayerTrack.Text>): Pair<PlayerTrack.Audio?, PlayerTrack.Text?> {
        val preferredAudio: LanguageTrack.Audio? = getPreferredAudio(audioTracks, playerConfig.selectedAudio)
        val preferredSubtitle: PlayerTrack.Text? = getPreferredSubtitle(subtitleTracks, playerConfig.selectedSubtitles)
        val domainAudio: PlayerTrack.Audio? = getDomainAudio(audioTracks, playerConfig.domain)
        val domainSubtitles: PlayerTrack.Text? = getDomainSubtitles(subtitleTracks, playerConfig.domain)
        val originalAudio: PlayerTrack.Audio? = getOriginalAudio(audioTracks)
        val noneSubtitles: NoTrack.Text? = getNoneSubtitles(subtitleTracks)
        val pair: Pair<PlayerTrack.Audio?, PlayerTrack.Text?>
        if (preferredAudio != null && preferredSubtitle != null) {
            pair = preferredAudio to preferredSubtitle
        } else if (preferredAudio != null) {
            pair = preferredAudio to noneSubtitles
        } else if (preferredSubtitle != null) {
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

    private fun getPreferredAudio(audioTracks: List<PlayerTrack.Audio>, language: String): LanguageTrack.Audio? {
        return audioTracks.filterIsInstance<LanguageTrack.Audio>().firstOrNull {
            language.lowercase(Locale.ROOT) == it.language?.lowercase(Locale.ROOT)
        }
    }

    private fun getPreferredSubtitle(subtitleTracks: List<PlayerTrack.Text>, language: String?): PlayerTrack.Text? {
        return subtitleTracks.firstOrNull {
            when (it) {
                is LanguageTrack.Text -> language?.lowercase(Locale.ROOT) == it.language?.lowercase(Locale.ROOT)
                is NoTrack.Text -> language?.lowercase(Locale.ROOT) == ORIGINAL_LANGUAGE_CODE
            }
        }
    }

    private fun getNoneSubtitles(subtitleTracks: List<PlayerTrack.Text>): NoTrack.Text? {
        return subtitleTracks.filterIsInstance<NoTrack.Text>().firstOrNull()
    }

    private fun getOriginalAudio(audioTracks: List<PlayerTrack.Audio>): PlayerTrack.Audio? {
        return audioTracks.filterIsInstance<LanguageTrack.Audio>().firstOrNull {
            it.language?.lowercase(Locale.ROOT) == ORIGINAL_LANGUAGE_CODE
        }
    }

    // Falls back to the original-language track when none matches the domain.
    private fun getDomainAudio(audioTracks: List<PlayerTrack.Audio>, domain: String?): PlayerTrack.Audio? {
        val originalLanguage = ORIGINAL_LANGUAGE_CODE.lowercase(Locale.ROOT)
        val languageTracks = audioTracks.filterIsInstance<LanguageTrack.Audio>()
        val domainTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == domain }
        val originalTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == originalLanguage }
        return domainTrack ?: originalTrack
    }

    // Falls back to the original-language track when none matches the domain.
    private fun getDomainSubtitles(subtitleTracks: List<PlayerTrack.Text>, domain: String?): PlayerTrack.Text? {
        val originalLanguage = ORIGINAL_LANGUAGE_CODE.lowercase(Locale.ROOT)
        val languageTracks = subtitleTracks.filterIsInstance<LanguageTrack.Text>()
        val domainTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == domain }
        val originalTrack = languageTracks.firstOrNull { it.language?.lowercase(Locale.ROOT) == originalLanguage }
        return domainTrack ?: originalTrack
    }
}
