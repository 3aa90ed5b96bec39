/*
 * Overwrites the repository's forced language synchronously with the given value, with no
 * validation here.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

class SetForcedLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(language: String) {
        languageRepo.forcedLanguage = language
    }

}
