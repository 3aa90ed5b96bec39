/*
 * Records a language change by saving it as the last saved language and sending an analytics event
 * with its three-letter code, both run together on the IO scheduler.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ReportLangChangeToIpressoUseCase(
    private val analyticsRepo: AnalyticsRepo,
    private val languageRepo: LanguageRepo,
    private val devLogger: DevLogger,
) {

    operator fun invoke(language: String): Completable {
        // toIso639_2 runs while the Completable is being built, so an unmapped code throws from
        // invoke itself and never reaches doOnError.
        return Completable
            .mergeArray(
                languageRepo.setLastSavedLanguage(language),
                analyticsRepo.addChangeLanguageEvent(toIso639_2(language))
            )
            .subscribeOn(Schedulers.io())
            .doOnError { e ->
                devLogger.d(TAG, "${e.localizedMessage}")
            }
    }

    /**
     * Maps two-letter codes case-insensitively, for example "lt" to "LIT"; any code outside the
     * five listed throws IllegalArgumentException.
     */
    private fun toIso639_2(language: String): String = when (language.uppercase()) {
        "EN" -> "ENG"
        "RU" -> "RUS"
        "ET" -> "EST"
        "LT" -> "LIT"
        "LV" -> "LAV"
        else -> throw IllegalArgumentException(
            "Language code: $language (ISO_639_1)" +
                    " not mapped.Convert to ISO 632_2"
        )
    }

    companion object {
        private const val TAG = "ReportLangChangeToIpressoUseCase"
    }
}
