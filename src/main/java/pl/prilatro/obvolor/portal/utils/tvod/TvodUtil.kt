/*
 * Formats a remaining rental time for display, using coarser units as the time grows, and holds
 * timing constants for callers.
 */
package pl.prilatro.obvolor.portal.utils.tvod

import kotlin.jvm.JvmStatic

import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R

object TvodUtil {

    const val RELOAD_AVAILABLE_DELAY_MS = 1000L
    const val COUNTDOWN_FROM_REMAINING_TIME_MS = 2*60*60*1000L // 2 hours

    private const val DEFAULT_SEPARATOR = " / "
    private const val COUNTDOWN_TIME_LEFT_FORMAT = ""

    @JvmStatic
    fun buildRemainingTime(remainingTimeInMillis: Long, useSeparator: Boolean = true): String {
        // Integer division truncates each unit, so 59,999 ms counts as 59 seconds and 0 minutes.
        val remainingTimeInSec = remainingTimeInMillis / 1000
        val remainingTimeInMin = remainingTimeInSec / 60
        val remainingTimeInHours = remainingTimeInMin / 60
        val remainingTimeInDays = remainingTimeInHours / 24

        val strDay = ResProvider.getString(R.string.common_day)
        val strHour = ResProvider.getString(R.string.common_shortFormHour)

        // The unit is picked by size: 90,061,000 ms gives 1 day and 1 hour, exactly 3 hours gives
        // 3 with the hour label, and anything under 2 hours passes hours, minutes and seconds
        // through COUNTDOWN_TIME_LEFT_FORMAT.
        var period = if (remainingTimeInDays > 0) {
            "$remainingTimeInDays $strDay ${remainingTimeInHours % 24} $strHour"
        } else if (remainingTimeInHours >= 2) {
            "$remainingTimeInHours $strHour"
        } else {
            String.format(
                    COUNTDOWN_TIME_LEFT_FORMAT,
                    remainingTimeInHours,
                    remainingTimeInMin % 60,
                    remainingTimeInSec % 60)
        }
        if (useSeparator)
            period = DEFAULT_SEPARATOR + period
        return period
    }
}
