/*
 * Loads translations for one language through the translations repository, reporting completion or
 * failure through its Completable.
 */
package pl.draribex.foapp.domain.interactor.translations

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.TranslationsRepo

class FetchTranslationsUseCase(
    private val translationsRepo: TranslationsRepo
) {
    operator fun invoke(language: String): Completable {
        return translationsRepo.fetchTranslations(language)
    }
}
