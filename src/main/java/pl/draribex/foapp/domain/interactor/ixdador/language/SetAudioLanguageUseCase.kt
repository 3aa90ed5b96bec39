/*
 * Passes the chosen audio language to the language repository and returns the repository's
 * Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.LanguageRepo

class SetAudioLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(language: String): Completable = languageRepo.setAudioLang(language)

}
