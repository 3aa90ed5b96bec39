/*
 * Exposes the repo's Observable of the current language unchanged for callers to subscribe to.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.LanguageRepo

class TrackCurrentLanguageUseCase(private val languageRepo: LanguageRepo) {
    operator fun invoke(): Observable<String> = languageRepo.trackCurrentLanguage()
}
