/*
 * Reads the translations repository's initialized flag on each call, without loading anything
 * itself.
 */
package pl.draribex.foapp.domain.interactor.translations

import pl.draribex.foapp.domain.repo.TranslationsRepo

class IsTranslationsInitializedUseCase(
    private val translationsRepo: TranslationsRepo
) {
    operator fun invoke(): Boolean {
        return translationsRepo.translationInitialized
    }
}
