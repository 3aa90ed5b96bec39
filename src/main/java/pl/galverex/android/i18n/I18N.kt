/*
 * Process-wide translation lookup. init stores the resource provider and optional URL. fetchI18N
 * swaps in a whole new map from the network or the local store. The getI18NString overloads read
 * that map, with resource and key fallbacks. The map is replaced as a whole and never changed in
 * place, so readers on any thread see either the old set or the new one. Resource-id lookups need
 * init first; key lookups without init fall back to the key.
 */
package pl.galverex.android.i18n

import androidx.annotation.StringRes
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Translated texts: a map from a string resource's name (or any key) to its text in the chosen
 * language. A key without a translation falls back to the app's own string resource.
 */
object I18N {

    private var resProvider: I18nResProvider? = null

    /** Where translations are fetched; "{lang}" is replaced by the language. Null: only stored ones. */
    private var translationsUrl: String? = null

    /**
     * Built on the first download only.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * Parses a JSON object of string values into the map; other value types make fromJson throw,
     * which the fetch catches.
     */
    private val adapter by lazy {
        Moshi.Builder().build().adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        )
    }

    /**
     * Bound to the provider at first use; a later init with another provider keeps this store.
     */
    private val dataStore by lazy { TranslationsDataStore(requireProvider().appContext()) }

    /**
     * Volatile because fetchI18N writes it on the subscribing thread while any thread reads it.
     */
    @Volatile
    private var translations: Map<String, String> = emptyMap()

    @JvmStatic
    @JvmOverloads
    fun init(resProvider: I18nResProvider, translationsUrl: String? = null) {
        this.resProvider = resProvider
        this.translationsUrl = translationsUrl
    }

    /**
     * Loads the translations of [language] from the translations URL and stores them; without a URL,
     * or when the download fails, the stored translations are used.
     */
    @JvmStatic
    fun fetchI18N(language: String): Completable = Completable.fromAction {
        // A null URL, a failed request, a non-success status or an empty body all leave fetched
        // null. Example: a URL ending in "{lang}.json" with language "de" becomes one ending in
        // "de.json".
        val fetched = translationsUrl?.let { url ->
            runCatching { download(url.replace("{lang}", language)) }.getOrNull()
        }
        // a fetch disposed while it stores (the screen that asked for it closed) is interrupted: it ends without an error
        translations = if (fetched != null) {
            // If storing fails, the fresh map is still kept in memory.
            runCatching { runBlocking { dataStore.put(fetched) } }
            fetched
        } else {
            // Without init, creating the store throws; the error is caught here and leaves an
            // empty map.
            runCatching { runBlocking { dataStore.get() } }.getOrNull() ?: emptyMap()
        }
    }

    /**
     * Lookup order is translation, then the string resource of that name, then the key itself:
     * "save" with neither gives back "save".
     */
    @JvmStatic
    fun getI18NString(key: String): String =
        translations[key] ?: resourceString(key) ?: key

    /**
     * Formats with the default locale; when a translation is missing, the fallback text is
     * formatted instead.
     */
    @JvmStatic
    fun getI18NString(key: String, vararg args: Any?): String =
        getI18NString(key).format(*args)

    @JvmStatic
    fun getI18NString(@StringRes resId: Int): String {
        val provider = requireProvider()
        // Keys are resource entry names, so R.string.ok is looked up as "ok". Throws
        // IllegalStateException if init was not called.
        return translations[provider.get().getResourceEntryName(resId)] ?: provider.getString(resId)
    }

    @JvmStatic
    fun getI18NString(@StringRes resId: Int, vararg args: Any?): String =
        getI18NString(resId).format(*args)

    private fun resourceString(name: String): String? {
        val provider = resProvider ?: return null
        val context = provider.appContext()
        val id = provider.get().getIdentifier(name, "string", context.packageName)
        // getIdentifier returns 0 when no string resource has that name.
        return if (id != 0) provider.getString(id) else null
    }

    /**
     * execute blocks, so the fetch must not run on the main thread; use closes the response on
     * every path.
     */
    private fun download(url: String): Map<String, String>? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) null else response.body?.string()?.let { adapter.fromJson(it) }
        }

    private fun requireProvider(): I18nResProvider =
        resProvider ?: error("I18N.init was not called")
}
