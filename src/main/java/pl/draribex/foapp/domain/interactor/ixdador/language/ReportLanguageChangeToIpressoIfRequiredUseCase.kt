/*
 * Chains the check and the report: the current language is reported only when the check says it is
 * required, otherwise this completes at once.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.LanguageRepo

class ReportLanguageChangeToIpressoIfRequiredUseCase(
    private val languageRepo: LanguageRepo,
    private val reportLangChangeToIpressoUseCase: ReportLangChangeToIpressoUseCase,
    private val checkLangChangeReportToIpressoRequiredUseCase: CheckLangChangeReportToIpressoRequiredUseCase,
) {

    operator fun invoke(): Completable {
        return checkLangChangeReportToIpressoRequiredUseCase()
            .flatMapCompletable {
                if (it) {
                    // The current language is read again here, when the check emits, rather than
                    // taken from the check.
                    reportLangChangeToIpressoUseCase(languageRepo.currentLang)
                } else {
                    Completable.complete()
                }
            }
    }

}
