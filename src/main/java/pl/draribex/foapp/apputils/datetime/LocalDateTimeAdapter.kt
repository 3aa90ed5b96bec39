/*
 * Serialises local date-times by treating them as UTC and delegating to the zoned adapter. Reading
 * drops the zone from the parsed UTC value, and a failed parse gives null.
 */
package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime

object LocalDateTimeAdapter {
    @ToJson
    fun toJson(dateTime: LocalDateTime): String {
        return dateTime.atZone(ZonedDateTimeAdapter.zuluZone).let(ZonedDateTimeAdapter::toJson)
    }

    @FromJson
    fun fromJson(text: String): LocalDateTime? {
        return ZonedDateTimeAdapter.fromJson(text)?.toLocalDateTime()
    }
}
