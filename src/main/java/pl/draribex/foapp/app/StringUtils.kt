/*
 * Builds human-readable durations from the app's string resources through ResProvider.
 */
package pl.draribex.foapp.app

import pl.draribex.foapp.view.mobile.R

object StringUtils {

    /**
     * A duration in seconds as named units, e.g. 3900 gives "1 h 5 min"; seconds are named when
     * [withSeconds] is set or the duration is under a minute.
     */
    @JvmStatic
    fun formatDurationFromSecondsWithNames(seconds: Int, withSeconds: Boolean): String {
        val parts = mutableListOf<String>()
        // Each unit is added only when it is nonzero, so 3600 with withSeconds false gives only
        // the hours part.
        if (seconds / 3600 > 0) parts += ResProvider.getString(R.string.formatted_time_hours, seconds / 3600)
        if (seconds % 3600 / 60 > 0) parts += ResProvider.getString(R.string.formatted_time_mins, seconds % 3600 / 60)
        // Seconds also appear under a minute, so 0 still yields one seconds part and the result is
        // never empty; -5 falls through to a seconds part of -5.
        if (withSeconds || seconds < 60) parts += ResProvider.getString(R.string.formatted_time_secs, seconds % 60)
        // Parts stay in hour, minute, second order, joined by single spaces.
        return parts.joinToString(" ")
    }
}
