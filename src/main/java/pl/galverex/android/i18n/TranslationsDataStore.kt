/*
 * Persists a string-to-string translation map as one JSON string in a Preferences DataStore and
 * reads it back. put serializes through a lazily built Moshi adapter and overwrites the stored
 * value, while get parses the latest stored value and gives null when nothing was saved.
 */
package pl.galverex.android.i18n

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * A file may have one active DataStore per process and preferencesDataStore makes one per delegate:
 * declared at file level, it is shared by every instance.
 */
private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "TRANSLATIONS_DATASTORE")

class TranslationsDataStore(private val context: Context) {

    // Built on first use and kept for the instance, and used in both directions, so put and get
    // share one JSON format.
    private val jsonAdapter: JsonAdapter<Map<String, String>> by lazy {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
        moshi.adapter(type)
    }

    suspend fun put(translations: Map<String, String>) {
        context.datastore.edit {
            // Replaces the whole stored map instead of merging, and an empty map is stored as an
            // empty JSON object.
            it[PreferencesKeys.TRANSLATIONS] = translations.toData()
        }
    }

    suspend fun get(): Map<String, String>? =
        context.datastore.data.map { preferences ->
            preferences[PreferencesKeys.TRANSLATIONS]?.toTranslations()
        }.firstOrNull()

    private fun Map<String, String>.toData(): String = jsonAdapter.toJson(this)

    private fun String.toTranslations(): Map<String, String>? = jsonAdapter.fromJson(this)

    private object PreferencesKeys {
        val TRANSLATIONS = stringPreferencesKey("translations")
    }
}
