/*
 * Passes the given language straight to the repo as the last saved language.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

class SetLastSavedLanguageToRepoUseCase(private val languageRepo: LanguageRepo) {
    operator fun invoke(language: String) {
        languageRepo.setLastSavedLanguage(language)
    }
}
