/*
 * Decides whether a language-change report is needed by comparing the repository's current
 * language with the last saved one, and logs the result.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Single
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.LanguageRepo

class CheckLangChangeReportToIpressoRequiredUseCase(
    private val languageRepo: LanguageRepo,
    private val logger: DevLogger,
) {
    operator fun invoke(): Single<Boolean> {
        val currLang = languageRepo.currentLang
        val lastSavedLang = languageRepo.lastSavedLanguage
        val isSameLang = currLang.equals(lastSavedLang, ignoreCase = true)
        // A report is required when nothing has been saved yet or the languages differ ignoring
        // case; for example, "en" against "EN" is not required, but "en" against "lt" is.
        val languageChangeEventRequired = languageRepo.lastSavedLanguage.isEmpty() || !isSameLang
        logger.d(
            TAG,
            "LanguageChangeEventRequired = $languageChangeEventRequired. CurrentLang =" +
                    "${languageRepo.currentLang} LastSavedLang = " +
                    "${languageRepo.lastSavedLanguage} "
        )
        // The answer is computed when invoke runs, and the Single only hands that stored value to
        // each subscriber.
        return Single.fromCallable { languageChangeEventRequired }
    }

    companion object {
        private const val TAG = "CheckLangChangeReportToIpressoRequiredUseCase"
    }
}
