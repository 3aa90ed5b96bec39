/*
 * Holds two day-limit settings in a private preferences file and caches each in memory. The
 * getters load lazily while the field is -1, and the setters write through with apply() before
 * updating the cache.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences

class BadgeInfoDao(context: Context) {

    private companion object {
        private const val SHARED_PREF_NAME = "BADGE_INFO"

        private const val NEW_DAYS_LIMIT = "NEW_DAYS_LIMIT"

        private const val LAST_CHANCE_DAYS_LIMIT = "LAST_CHANCE_DAYS_LIMIT"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * -1 marks a value that has not been loaded yet. A missing key also reads back as -1, so every
     * read keeps querying preferences until a value is set.
     */
    var newDaysLimit = -1L
        get() {
            if (field == -1L)
                field = sharedPreferences.getLong(NEW_DAYS_LIMIT, -1)

            return field
        }
        set(value) {
            sharedPreferences.edit().putLong(NEW_DAYS_LIMIT, value).apply()
            field = value
        }

    var lastChanceDaysLimit = -1L
        get() {
            if (field == -1L)
                field = sharedPreferences.getLong(LAST_CHANCE_DAYS_LIMIT, -1)

            return field
        }
        set(value) {
            sharedPreferences.edit().putLong(LAST_CHANCE_DAYS_LIMIT, value).apply()
            field = value
        }
}
