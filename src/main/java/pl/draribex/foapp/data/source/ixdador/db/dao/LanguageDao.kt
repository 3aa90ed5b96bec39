/*
 * Keeps several language settings in a private SharedPreferences file, each cached in a field that
 * is reread from the file only while that field is blank. Setters write the file and then update
 * the cache, so reads on this instance see the new value at once. The current language and the
 * supported-language list are also pushed through BehaviorSubjects, which give each new subscriber
 * the latest value. The current language reads the same stored key as the user-chosen language, so
 * choosing a language also sets what the current one falls back to.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

//TODO: Maybe encrypt prefs
class LanguageDao(private val ctx: Context) {

    private val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    private val currentLanguageSubject: BehaviorSubject<String> by lazy {
        BehaviorSubject.createDefault<String>(getCurrentLanguage())
    }

    // Language that should be used to show content to user
    private var currentLanguage = ""
    // Language that user chose from settings
    private var userChosenLanguage = ""
    // Language that is used to send data to VoD Api
    private var domainLanguage = ""
    // Language that is used when getting audio data while playback
    private var audioLanguage = ""
    // Language that is used when getting subtitles data while playback
    private var subtitlesLanguage = ""
    // Last language that was was set to iPresso
    private var lastLanguageSentToIpresso = ""

    fun trackCurrentLanguage(): Observable<String> = currentLanguageSubject

    /**
     * Emits only on a real change, so repeated calls with the same value don't wake subscribers;
     * nothing is written to preferences here.
     */
    fun setCurrentLanguage(value: String) {
        if (value != currentLanguage) {
            currentLanguage = value
            currentLanguageSubject.onNext(value)
        }
    }

    /**
     * While the cache is blank, the stored user choice is read on every call: with "pl" saved, the
     * first call caches and emits "pl", while with nothing saved it stays "" and emits nothing,
     * because "" equals the blank cache.
     */
    fun getCurrentLanguage(): String {
        if (currentLanguage.isBlank())
            setCurrentLanguage(prefs.getString(LANG, "") ?: "")
        return currentLanguage
    }

    /**
     * userChosenLanguage is refreshed here and by getUserChosenLanguage, so this check compares
     * against the last read or set value.
     */
    fun setUserChosenLanguage(value: String) {
        if (value != userChosenLanguage) {
            setLangInPref(value, LANG)
            userChosenLanguage = value
            setCurrentLanguage(value)
        }
    }

    /**
     * Unlike the other getters, this reads preferences on every call and overwrites the cache that
     * setUserChosenLanguage compares against.
     */
    fun getUserChosenLanguage() = prefs.getString(LANG, "").orEmpty().also {
        userChosenLanguage = it
    }

    /**
     * This setter and the audio, subtitles and last-sent setters below have no equality check, so
     * each call writes to preferences even when the value is unchanged.
     */
    fun setDomainLanguage(value: String) {
        setLangInPref(value, DOMAIN_LANG)
        domainLanguage = value
    }

    /**
     * After "" is set, each call goes back to preferences and gets "" again.
     */
    fun getDomainLanguage(): String {
        if (domainLanguage.isBlank()) domainLanguage = prefs.getString(DOMAIN_LANG, "") ?: ""
        return domainLanguage
    }

    fun setAudioLanguage(value: String) {
        setLangInPref(value, AUDIO_LANG)
        audioLanguage = value
    }

    fun getAudioLanguage(): String {
        if (audioLanguage.isBlank()) audioLanguage = prefs.getString(AUDIO_LANG, "") ?: ""
        return audioLanguage
    }

    fun setSubtitlesLanguage(value: String) {
        setLangInPref(value, SUBTITLES_LANG)
        subtitlesLanguage = value
    }

    fun getSubtitlesLanguage(): String {
        if (subtitlesLanguage.isBlank()) subtitlesLanguage = prefs.getString(SUBTITLES_LANG, "") ?: ""
        return subtitlesLanguage
    }

    fun setLastLanguageSentToIpresso(value: String) {
        setLangInPref(value, LAST_SAVED_LANGUAGE)
        lastLanguageSentToIpresso = value
    }

    fun getLastLanguageSentToIpresso(): String {
        if (lastLanguageSentToIpresso.isBlank()) lastLanguageSentToIpresso = prefs.getString(LAST_SAVED_LANGUAGE, "") ?: ""
        return lastLanguageSentToIpresso
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * caller never hears of a failed disk write.
     */
    private fun setLangInPref(value: String, key: String) = prefs.edit().putString(key, value)
            .apply()


    /* Supported languages */

    private val supportedLanguagesSubject: BehaviorSubject<List<String>> by lazy {
        BehaviorSubject.createDefault<List<String>>(getSupportedLanguages())
    }

    // List of languages that are supported by backend
    private var supportedLanguages: List<String> = listOf()

    fun trackSupportedLanguages(): Observable<List<String>> = supportedLanguagesSubject

    /**
     * Stored as a string set, so duplicates and order are lost on disk: ["pl","en","pl"] stays as
     * given in memory and on the subject, but a fresh instance reads back two entries in set
     * order.
     */
    fun setSupportedLanguages(value: List<String>) {
        prefs.edit().putStringSet(LANG_SET, value.toSet()).apply()
        supportedLanguages = value
        supportedLanguagesSubject.onNext(value)
    }

    /**
     * An empty list counts as not loaded, so after an empty list is stored, every call reads
     * preferences again.
     */
    fun getSupportedLanguages(): List<String> {
        if (supportedLanguages.isEmpty()) supportedLanguages = (prefs.getStringSet(LANG_SET, setOf()) ?: setOf()).toList()
        return supportedLanguages
    }

    /**
     * Read at construction and defaults to true when nothing was stored.
     */
    private var shouldShowLangChangeDialog = prefs.getBoolean(
        SHOW_LANG_CHANGE_DIALOG,
        true
    )

    fun getShouldShowLangChangeDialog() = shouldShowLangChangeDialog

    fun setShouldShowLangChangeDialog(shouldShowDialog: Boolean){
        prefs.edit().putBoolean(SHOW_LANG_CHANGE_DIALOG, shouldShowDialog)
            .apply()
        shouldShowLangChangeDialog = shouldShowDialog
    }

    private companion object {

        @Deprecated("Use only for migration")
        private const val LANG_SET = "langs"

        @Deprecated("Use only for migration")
        private const val LANG = "language"

        @Deprecated("Use only for migration")
        private const val DOMAIN_LANG = "domainLang"

        @Deprecated("Use only for migration")
        private const val AUDIO_LANG = "audioLang"

        @Deprecated("Use only for migration")
        private const val SUBTITLES_LANG = "subtitlesLang"

        @Deprecated("Use only for migration")
        private const val LAST_SAVED_LANGUAGE = "lastSavedLanguage"

        @Deprecated("Use only for migration")
        private const val SHOW_LANG_CHANGE_DIALOG = "showLangChangeDialog"

        @Deprecated("Use only for migration")
        private const val SHARED_PREF_NAME = "LANG"
    }


}
