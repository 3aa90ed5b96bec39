/*
 * Passes the given flag to the repo, marking whether the language change dialog should be shown.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

class SetShouldShowLanguageChangeDialogUseCase(private val languageRepo: LanguageRepo) {
    operator fun invoke(show: Boolean) {
        languageRepo.setShouldShowLanguageChangeDialog(show)
    }
}
