/*
 * Holds one stateless date check, callable from Java as a static method.
 */
package pl.draribex.foapp.domain.utils

import org.threeten.bp.ZonedDateTime

/** Date windows: a window [since, till) holds the moments from since up to, not including, till. */
object DateRanges {

    /**
     * Instants are compared, so the three zones may differ. For example, with since 10:00 and till
     * 11:00, 11:00 is outside, and a window where since equals till accepts nothing.
     */
    @JvmStatic
    fun isBetween(moment: ZonedDateTime, since: ZonedDateTime, till: ZonedDateTime): Boolean =
        !moment.isBefore(since) && moment.isBefore(till)
}
