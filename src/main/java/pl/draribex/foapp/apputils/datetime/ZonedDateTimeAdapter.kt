/*
 * Converts zoned date-times to and from UTC ISO instant strings for Moshi. Writing goes through
 * the instant, so any offset becomes Z. Reading first tries a fast path that accepts only the
 * 20-character form and memoises the date, the time and the full result. On any failure it logs a
 * warning and parses with the ISO instant formatter. If that also fails, it logs an error and
 * returns null.
 */
package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.security.InvalidParameterException

object ZonedDateTimeAdapter {
    /**
     * This is lazy because zuluZone is declared below it, and the object's properties are
     * initialised in order, so zuluZone is still unassigned at this point.
     */
    private val instantDateTimeFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ISO_INSTANT.withZone(zuluZone) }
    internal val zuluZone: ZoneId = ZoneId.of("Z")

    // Caches

    private val dateCache = HashMap<String, LocalDate>(512)
    private val timeCache = HashMap<String, LocalTime>(1024)
    private val dateTimeCache = HashMap<String, ZonedDateTime>(2048)

    @ToJson
    fun toJson(dateTime: ZonedDateTime): String {
        // For example, 2011-12-03T11:15:30+01:00 becomes "2011-12-03T10:15:30Z".
        return dateTime.toInstant().let(instantDateTimeFormatter::format)
    }

    @FromJson
    fun fromJson(text: String): ZonedDateTime? {
        return runCatching { parseWithCache(text) }.recoverCatching {
            Timber.w(it)
            parseFallback(text)
        }.getOrElse {
            Timber.e(it)
            null
        }
    }

    fun parseWithCache(text: String): ZonedDateTime {
        try {
            if (text.length != 20) throw InvalidParameterException("Invalid length: should be 20, was ${text.length}")
            var dateTime = dateTimeCache[text]
            if (dateTime == null) {
                // For example, "2011-12-03T10:15:30Z" splits into the date "2011-12-03" (0 to 10)
                // and the time "10:15:30" (11 to 19).
                val datePartString = text.substring(0, 10)
                val timePartString = text.substring(11, 19)

                // date

                var date = dateCache[datePartString]
                if (date == null) {
                    // yyyy-MM-dd
                    date = LocalDate.of(
                        datePartString.substring(0, 4).toInt(),
                        datePartString.substring(5, 7).toInt(),
                        datePartString.substring(8, 10).toInt()
                    )
                    dateCache[datePartString] = date
                }

                // time

                var time = timeCache[timePartString]
                if (time == null) {
                    // HH:mm:ss
                    time = LocalTime.of(
                        timePartString.substring(0, 2).toInt(),
                        timePartString.substring(3, 5).toInt(),
                        timePartString.substring(6, 8).toInt()
                    )
                    timeCache[timePartString] = time
                }

                dateTime = ZonedDateTime.of(date, time, zuluZone)
                dateTimeCache[text] = dateTime
            }
            return dateTime
        } catch (th: Throwable) {
            // Any failure, including non-numeric or out-of-range fields, is rethrown as a
            // DateTimeParseException, which sends fromJson to the fallback.
            throw DateTimeParseException(
                "parseWithCache() only supports ISO instant date format in UTC (e.g. \"2011-12-03T10:15:30Z\")",
                text,
                0,
                th
            )
        }
    }

    private fun parseFallback(text: String): ZonedDateTime {
        // This also accepts forms the fast path rejects, such as fractional seconds.
        return ZonedDateTime.parse(text, instantDateTimeFormatter)
    }
}
