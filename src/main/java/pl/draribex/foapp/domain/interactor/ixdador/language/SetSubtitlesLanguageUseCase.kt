/*
 * Stores the subtitle language through the repo and returns the repo's Completable, so nothing
 * happens until it is subscribed.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.LanguageRepo

class SetSubtitlesLanguageUseCase(private val languageRepo: LanguageRepo) {
    operator fun invoke(language: String): Completable =
        languageRepo.setSubtitlesLang(language)
}
