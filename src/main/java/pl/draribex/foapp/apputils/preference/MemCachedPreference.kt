package pl.draribex.foapp.apputils.preference

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Same as [Preference] but loads the value once and keeps it in memory for later reads.
 */
class MemCachedPreference<T>(
    prefs: SharedPreferences,
    private val name: String,
    private val defaultValue: T,
) : Preference<T>(prefs, name, defaultValue) {

    /**
     * Null means not loaded yet, so a stored null or a null default is reread from prefs on every
     * get.
     */
    private var inMemoryValue: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return inMemoryValue ?: getValue(name, defaultValue).also { value ->
            inMemoryValue = value
        }
    }

    /**
     * Writes to prefs first, then updates the cache, so later reads skip prefs.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        putPreference(name, value)
        inMemoryValue = value
    }
}
