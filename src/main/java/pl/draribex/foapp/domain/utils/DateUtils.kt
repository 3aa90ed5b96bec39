/*
 * Formats dates and times into display and analytics strings, each converted into
 * ServerTime.zoneId. Two numeric formatters are fixed; four nullable ones are built by
 * initLocalizedFormatters when the object is first used and rebuilt by updateLocale, and the
 * methods reading them return an empty string while one is null.
 */
package pl.draribex.foapp.domain.utils

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime

object DateUtils {
    private var localShortDateWithTime: DateTimeFormatter? = null
    private var localLongDate: DateTimeFormatter? = null
    private var localDayLabelDate: DateTimeFormatter? = null
    private var ipressoDateFormat: DateTimeFormatter? = null

    private val shortTime: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm").withZone(
        ServerTime.zoneId)
    private val dayDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM").withZone(
        ServerTime.zoneId)

    /**
     * Runs after the field initialisers above have set the four formatters to null; placed above
     * them, its values would be reset to null.
     */
    init {
        initLocalizedFormatters()
    }

    /**
     * ofPattern captures the default locale when called, so call this after that locale changes,
     * or month and weekday names keep the old language.
     */
    fun updateLocale() {
        initLocalizedFormatters()
    }

    fun toShortDateWithTime(dateTime: ZonedDateTime): String = localShortDateWithTime?.format(dateTime) ?: ""
    fun toShortTime(dateTime: ZonedDateTime): String = shortTime.format(dateTime) ?: ""
    fun toPeriodOfTime(start: ZonedDateTime, end: ZonedDateTime): String = "${toShortTime(start)} - ${toShortTime(end)}"
    fun toLongDate(dateTime: ZonedDateTime): String = localLongDate?.format(dateTime) ?: ""
    fun toDayLabel(dateTime: ZonedDateTime): String = localDayLabelDate?.format(dateTime) ?: ""
    fun toDayDate(dateTime: ZonedDateTime): String = dayDate.format(dateTime) ?: ""
    fun toOfflineAnalyticsFullDateTime(dateTime: ZonedDateTime): String = ipressoDateFormat?.format(dateTime) ?: ""

    private fun initLocalizedFormatters() {
        localShortDateWithTime =
            DateTimeFormatter.ofPattern("dd MMM HH:mm").withZone(ServerTime.zoneId)
        localLongDate = DateTimeFormatter
                .ofPattern("MMM dd, yyyy").withZone(ServerTime.zoneId)
        localDayLabelDate = DateTimeFormatter
            .ofPattern("eee").withZone(ServerTime.zoneId)
        ipressoDateFormat =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ServerTime.zoneId)
    }

    @JvmStatic
    fun toIpressoFormat(instant: Instant?): String = instant?.let { ipressoDateFormat?.format(it) }.orEmpty()
}
