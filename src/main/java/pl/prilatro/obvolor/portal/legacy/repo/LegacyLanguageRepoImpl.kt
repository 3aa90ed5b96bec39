/*
 * Reads and writes the app's language settings. Most values are DAO reads in which a blank stored
 * value means unset: blank subtitles, audio and user-chosen languages become null, and a blank
 * domain language falls back to the current one. The setters are Completables that act only on
 * subscription and store null as an empty string, so a cleared value reads back as unset.
 * setLanguage writes both the cache storage and the DAO.
 */
package pl.prilatro.obvolor.portal.legacy.repo

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.prilatro.obvolor.portal.managers.OfflineCacheStorage_
import pl.prilatro.obvolor.portal.utils.LanguageHelper

/**
 * LanguageRepo of the portal app: the UI language is the one the app keeps in its offline cache
 * storage (the flavour's default until one is chosen); the rest lives in the LanguageDao.
 */
class LegacyLanguageRepoImpl(
    private val context: Context,
    private val languageDao: LanguageDao,
) : LanguageRepo {

    override val lastSavedLanguage: String
        get() = languageDao.getLastLanguageSentToIpresso()

    override fun setLastSavedLanguage(lang: String): Completable =
        Completable.fromAction { languageDao.setLastLanguageSentToIpresso(lang) }

    /**
     * Held only in memory by this instance; a non-blank value overrides the stored language in
     * currentLang.
     */
    override var forcedLanguage: String? = null

    override fun trackSupportedLanguages(): Observable<List<String>> = languageDao.trackSupportedLanguages()

    override fun setSupportedLanguages(languages: List<String>): Completable =
        Completable.fromAction { languageDao.setSupportedLanguages(languages) }

    override val supportedLangs: List<String>
        get() = languageDao.getSupportedLanguages()

    /**
     * startWith takes currentLang when this method is called, then the DAO stream follows and
     * repeats are dropped. For example, current "en" followed by DAO values "en" and "de" gives
     * "en", "de".
     */
    override fun trackCurrentLanguage(): Observable<String> =
        languageDao.trackCurrentLanguage().startWith(currentLang).distinctUntilChanged()

    /**
     * Unlike the other setters, this writes at once instead of returning a Completable.
     */
    override fun setShouldShowLanguageChangeDialog(show: Boolean) = languageDao.setShouldShowLangChangeDialog(show)

    override fun shouldShowLanguageChangeDialog(): Boolean = languageDao.getShouldShowLangChangeDialog()

    /**
     * fromCallable reads currentLang at each subscription, not when the property is read.
     */
    override val currentLanguage: Single<String>
        get() = Single.fromCallable { currentLang }

    override fun setLanguage(language: String, isUserChosen: Boolean): Completable = Completable.fromAction {
        // The cache storage is written first, since currentLang reads from there; the DAO then
        // records the choice as user-chosen or current.
        OfflineCacheStorage_(context).edit().language().put(language).apply()
        if (isUserChosen) languageDao.setUserChosenLanguage(language) else languageDao.setCurrentLanguage(language)
    }

    override fun setDomainLanguage(language: String?): Completable =
        Completable.fromAction { languageDao.setDomainLanguage(language.orEmpty()) }

    override fun setSubtitlesLang(language: String?): Completable =
        Completable.fromAction { languageDao.setSubtitlesLanguage(language.orEmpty()) }

    override fun setAudioLang(language: String?): Completable =
        Completable.fromAction { languageDao.setAudioLanguage(language.orEmpty()) }

    /**
     * A blank forced language counts as none: with forcedLanguage " " and nothing stored, the
     * result is the flavour's default tag.
     */
    override val currentLang: String
        get() = forcedLanguage?.takeIf { it.isNotBlank() }
            ?: OfflineCacheStorage_(context).language().getOr(defaultLang)

    override val subtitlesLang: String?
        get() = languageDao.getSubtitlesLanguage().takeIf { it.isNotBlank() }

    override val domainLang: String
        get() = languageDao.getDomainLanguage().ifBlank { currentLang }

    override val audioLang: String?
        get() = languageDao.getAudioLanguage().takeIf { it.isNotBlank() }

    override val userChosenLang: String?
        get() = languageDao.getUserChosenLanguage().takeIf { it.isNotBlank() }

    override val defaultLang: String
        get() = LanguageHelper.getFlavourBasedDefaultLanguageTag()
}
