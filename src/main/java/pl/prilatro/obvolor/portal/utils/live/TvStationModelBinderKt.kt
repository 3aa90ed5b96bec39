/*
 * Builds a closed epoch-millisecond range from the start to the end of this date-time's day, in
 * its own zone, so both bounds are included.
 */
@file:JvmName("TvStationModelBinderKt")

package pl.prilatro.obvolor.portal.utils.live

import com.google.common.collect.Range
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.domain.utils.atStartOfDay

internal fun ZonedDateTime.getCurrentDayRange(): Range<Long> {
    val start = atStartOfDay()
        .toInstant()
        .toEpochMilli()

    val end = atEndOfDay()
        .toInstant()
        .toEpochMilli()

    return Range.closed(start, end)
}
