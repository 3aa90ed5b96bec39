package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Single
import pl.draribex.foapp.domain.repo.LanguageRepo

class GetLangsForPlayerUseCase(private val repo: LanguageRepo) {

    /**
     * @param supportedAudioLanguages - list of languages (lowercase) supported by audio source
     * Should be an empty list if source doesn't support separate audio tracks
     * @param supportedSubtitlesLanguages - list of languages (lowercase) supported by subtitles source
     * Should be an empty list if source doesn't support separate subtitles tracks
     * @return [[Pair<AudioLang, SubtitlesLang>]] - player's language configurations
     * Lang configuration can be either empty strings, configured "main" language or default domain language
     */
    fun invoke(
        supportedAudioLanguages: List<String>,
        supportedSubtitlesLanguages: List<String>
    ): Single<Pair<String, String>> {

        // A forced language overrides the saved audio and subtitle preferences and the domain
        // language.
        val forcedLang = repo.forcedLanguage.orEmpty()

        if (forcedLang.isNotEmpty()) {
            // The supported lists are not lowercased until later, so this match only works if
            // callers already pass lowercase codes. Audio is checked before subtitles, so a
            // language in both lists yields audio only.
            if (forcedLang.lowercase() in supportedAudioLanguages) {
                return Single.just(forcedLang.lowercase() to "")
            }
        }
        if (forcedLang.isNotEmpty()) {
            if (forcedLang.lowercase() in supportedSubtitlesLanguages) {
                return Single.just("" to forcedLang.lowercase())
            }
        }

        val audioLanguages = supportedAudioLanguages.map { it.lowercase() }
        val subtitlesLanguages = supportedSubtitlesLanguages.map { it.lowercase() }

        val audioLang = repo.audioLang.orEmpty()
        val subtitlesLang = repo.subtitlesLang.orEmpty()

        val isPrefferedAudioLangAvailable = isPreferredLangIn(audioLanguages, audioLang)
        val isPrefferedSubLangAvailable = isPreferredLangIn(subtitlesLanguages, subtitlesLang)

        // Preferences are returned as stored, not lowercased, even though the match was done on
        // lowercase.
        if (isPrefferedAudioLangAvailable && isPrefferedSubLangAvailable) {
            return Single.just(audioLang to subtitlesLang)
        }
        if (isPrefferedAudioLangAvailable) {
            return Single.just(audioLang to "")
        }
        if (isPrefferedSubLangAvailable) {
            return Single.just("" to subtitlesLang)
        }

        // The domain language is the last fallback before no language at all. Audio is again
        // preferred over subtitles.
        val domainLang = repo.domainLang

        //Try to match domain lang to preferred langs in the case they are different
        if (domainLang != audioLang || domainLang != subtitlesLang) {
            val isDomainAudioLangAvailable = isPreferredLangIn(audioLanguages, domainLang)
            val isDomainSubLangAvailable = isPreferredLangIn(subtitlesLanguages, domainLang)
            if (isDomainAudioLangAvailable) {
                return Single.just(domainLang to "")
            }
            if (isDomainSubLangAvailable) {
                return Single.just("" to domainLang)
            }
        }

        // Empty strings mean no language is selected for either track.
        return Single.just("" to "")
    }

    /**
     * An empty preference never matches, even if the list contains an empty string.
     */
    private fun isPreferredLangIn(langList: List<String>, currentLang: String): Boolean {
        var isPrefferedAudioLangAvailable = false
        if (currentLang.isNotEmpty()) {
            isPrefferedAudioLangAvailable = currentLang.lowercase() in langList

        }
        return isPrefferedAudioLangAvailable
    }
}
