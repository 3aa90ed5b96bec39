/*
 * Declares language state: the app language, a domain language, subtitle and audio languages, a
 * user-chosen language, a forced override and the supported list. Each is readable synchronously,
 * and tracking streams cover the supported and current languages.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface LanguageRepo {
    val lastSavedLanguage: String
    fun setLastSavedLanguage(lang: String): Completable
    var forcedLanguage: String?
    fun trackSupportedLanguages(): Observable<List<String>>
    fun setSupportedLanguages(languages: List<String>): Completable
    val supportedLangs: List<String>
    fun trackCurrentLanguage(): Observable<String>
    fun setShouldShowLanguageChangeDialog(show: Boolean)
    fun shouldShowLanguageChangeDialog(): Boolean
    val currentLanguage: Single<String>
    fun setLanguage(language: String, isUserChosen: Boolean): Completable
    fun setDomainLanguage(language: String?): Completable
    fun setSubtitlesLang(language: String?): Completable
    fun setAudioLang(language: String?): Completable
    /**
     * currentLang is read synchronously, while currentLanguage emits a String through a Single.
     */
    val currentLang: String
    val subtitlesLang: String?
    val domainLang: String
    val audioLang: String?
    val userChosenLang: String?
    val defaultLang: String
}
