/*
 * Synchronously reads from the repo whether the language change dialog should be shown.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

class ShouldShowLanguageChangeDialogUseCase(private val languageRepo: LanguageRepo) {
    operator fun invoke(): Boolean = languageRepo.shouldShowLanguageChangeDialog()
}
