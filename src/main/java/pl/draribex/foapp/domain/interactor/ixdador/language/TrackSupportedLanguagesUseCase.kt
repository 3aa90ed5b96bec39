/*
 * Hands out LanguageRepo's stream of supported languages as it is, with no filtering, caching or
 * threading of its own.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.LanguageRepo

class TrackSupportedLanguagesUseCase(private val languageRepo: LanguageRepo) {
    operator fun invoke(): Observable<List<String>> = languageRepo.trackSupportedLanguages()
}
