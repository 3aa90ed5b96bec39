/*
 * Builds the player's language configuration from the repository's audio, subtitle and domain
 * languages, read on subscription on the IO scheduler.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig
import pl.draribex.foapp.domain.repo.LanguageRepo

class GetAudioAndSubsLanguagesForPlayerUseCase(private val repo: LanguageRepo) {

    operator fun invoke(): Single<PlayerLanguagesConfig> {
        return Single.fromCallable {
            val audioLang = repo.audioLang
            val subtitlesLang = repo.subtitlesLang
            val domainLang = repo.domainLang
            // A null audio language becomes an empty string, while the subtitle language is passed
            // on as returned.
            PlayerLanguagesConfig(audioLang.orEmpty(), subtitlesLang, domainLang)
        }
            .subscribeOn(Schedulers.io())
    }

}
