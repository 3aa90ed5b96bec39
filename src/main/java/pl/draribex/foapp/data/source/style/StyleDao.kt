/*
 * Persists one flag, forced kid mode, in a private shared-preferences file opened lazily on first
 * use. Reads default to false. Writes go through apply(), which updates memory at once and saves
 * to disk asynchronously.
 */
package pl.draribex.foapp.data.source.style

import android.content.Context
import android.content.SharedPreferences

/** The app's style settings kept in shared preferences: whether kid mode is forced. */
class StyleDao(private val ctx: Context) {

    private val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    var isForcedKidMode: Boolean
        get() = prefs.getBoolean(FORCED_KID_MODE, false)
        set(value) {
            prefs.edit().putBoolean(FORCED_KID_MODE, value).apply()
        }

    companion object {
        private const val SHARED_PREF_NAME = "style_prefs"
        private const val FORCED_KID_MODE = "forced_kid_mode"
    }
}
