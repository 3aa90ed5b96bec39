/*
 * Maps a delegated property onto one SharedPreferences key: getValue and setValue forward to
 * protected helpers that choose the typed accessor from the runtime type of the default or the
 * written value, so subclasses can reuse them.
 */
package pl.draribex.foapp.apputils.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Helper to save and read preferences of type String, Int, Boolean, Long or Float.
 */
open class Preference<T>(
    private val prefs: SharedPreferences,
    private val name: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        getValue(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
        putPreference(name, value)

    @Suppress("UNCHECKED_CAST")
    protected fun <T> getValue(key: String, default: T): T = with(prefs) {
        // The default decides which getter runs, e.g. a default of 0 reads with getInt; any other
        // type, a null default included, throws.
        val res: Any? = when (default) {
            is String -> getString(key, default)
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("Not supported type")
        }
        res as T
    }

    protected fun <T> putPreference(key: String, value: T) {
        val editor = prefs.edit()
        // The editor is committed with apply(), which saves in the background; a value of an
        // unlisted type throws before anything is put.
        when (value) {
            is String -> editor.putString(key, value as String)
            is Int -> editor.putInt(key, value as Int)
            is Boolean -> editor.putBoolean(key, value as Boolean)
            is Long -> editor.putLong(key, value as Long)
            is Float -> editor.putFloat(key, value as Float)
            else -> throw IllegalArgumentException("Not supported type")
        }.apply()
    }
}
