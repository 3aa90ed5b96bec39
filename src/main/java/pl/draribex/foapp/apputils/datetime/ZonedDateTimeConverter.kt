/*
 * Null-tolerant string conversion that reuses the zoned adapter's format. Both null input and
 * unparseable text give null.
 */
package pl.draribex.foapp.apputils.datetime

import org.threeten.bp.ZonedDateTime

class ZonedDateTimeConverter {
    fun toString(value: ZonedDateTime?): String? {
        return value?.let(ZonedDateTimeAdapter::toJson)
    }

    fun fromString(value: String?): ZonedDateTime? {
        return value?.let(ZonedDateTimeAdapter::fromJson)
    }
}
