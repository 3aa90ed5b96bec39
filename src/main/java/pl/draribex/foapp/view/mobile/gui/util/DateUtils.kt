/*
 * Formats threetenbp dates and times, and java.util.Date, into display strings. All threetenbp
 * formatters are fixed to the system default zone, which is captured once. Formatters that show
 * weekday or month names are nullable vars. They are built during object initialization and
 * rebuilt by updateLocale, because pattern-based formatters take the default locale when they are
 * created. The selector methods pick a Lithuanian or default layout on each call, using the first
 * locale in the app resources' configuration.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.app.ResProvider

object DateUtils {
    private const val LITHUANIAN = "lt"

    /**
     * Resolved on first access, which happens while the formatters below are built, so a later
     * change of device time zone never reaches them.
     */
    private val zoneId: ZoneId by lazy { ZoneId.systemDefault() }

    /**
     * Vars because initLocalizedFormatters reassigns them. The numeric-only patterns are vals
     * since they never need rebuilding.
     */
    private var LOCAL_SHORT_DATE: DateTimeFormatter? = null
    private var LOCAL_LONG_DATE: DateTimeFormatter? = null
    private val LOCAL_SHORT_TIME: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")
            .withZone(zoneId)
    private val LOCAL_DAY_DATE: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM")
            .withZone(zoneId)
    private var LOCAL_DAY_LABEL_DATE: DateTimeFormatter? = null
    private val LOCAL_HOUR_DATE: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy")
            .withZone(zoneId)
    private val LOCAL_DATE: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
            .withZone(zoneId)
    private val LOCAL_DATE_YEAR_MONTH_DAY: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
            .withZone(zoneId)

    val LOCAL_DATE_WITH_HOUR: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(
            zoneId
        )

    /**
     * Public and reassignable. The _LT variant puts the month before the day ("MMM dd | HH:mm"
     * versus "dd MMM | HH:mm").
     */
    var LOCAL_dd_MMM_HH_mm: DateTimeFormatter? = null
    var LOCAL_dd_MMM_HH_mm_LT: DateTimeFormatter? = null

    /**
     * SimpleDateFormat counterparts used for java.util.Date input. No zone is set on them, so they
     * format in the default time zone they were created with.
     */
    private var FORMAT_TV_PLAY_SINCE: SimpleDateFormat? = null
    private var FORMAT_TV_PLAY_SINCE_LT: SimpleDateFormat? = null

    var LOCAL_SHORT_MMM_dd: DateTimeFormatter? = null
    var LOCAL_SHORT_MMM_dd_LT: DateTimeFormatter? = null

    /**
     * Runs on first access to DateUtils, so the localized names follow the default locale at that
     * moment.
     */
    init {
        initLocalizedFormatters()
    }

    /**
     * ofPattern(String) and SimpleDateFormat(String) take Locale.getDefault() at creation, so the
     * "eee" and "MMM" names stay in the locale current at the last call here.
     */
    private fun initLocalizedFormatters() {
        LOCAL_SHORT_DATE = DateTimeFormatter
            .ofPattern("eee  dd.MM")
            .withZone(zoneId)
        LOCAL_LONG_DATE = DateTimeFormatter
            .ofPattern("eee  dd.MM.yyyy")
            .withZone(zoneId)
        LOCAL_DAY_LABEL_DATE = DateTimeFormatter
            .ofPattern("eee")
            .withZone(zoneId)
        LOCAL_dd_MMM_HH_mm = DateTimeFormatter
            .ofPattern("dd MMM | HH:mm")
            .withZone(zoneId)
        LOCAL_dd_MMM_HH_mm_LT = DateTimeFormatter
            .ofPattern("MMM dd | HH:mm")
            .withZone(zoneId)

        LOCAL_SHORT_MMM_dd_LT = DateTimeFormatter
            .ofPattern("MMM dd")
            .withZone(zoneId)

        LOCAL_SHORT_MMM_dd = DateTimeFormatter
            .ofPattern("dd MMM")
            .withZone(zoneId)

        FORMAT_TV_PLAY_SINCE = SimpleDateFormat("dd MMM | HH:mm")

        FORMAT_TV_PLAY_SINCE_LT = SimpleDateFormat("MMM dd | HH:mm")
    }

    /**
     * Call after the locale changes; otherwise weekday and month names stay in the previous
     * language. The zone is not refreshed.
     */
    fun updateLocale() {
        initLocalizedFormatters()
    }

    fun toShortDateWithTime(zonedDateTime: ZonedDateTime): String {
        // The result is empty only if the selected formatter var is null.
        return getLocalShortDateWithTimeFormatter()?.format(zonedDateTime) ?: ""
    }

    fun toShortDateWithTime(zonedDateTime: ZonedDateTime, formatter: DateTimeFormatter): String? {
        return formatter.format(zonedDateTime)
    }

    fun toShortDateWithTime(date: Date): String {
        return getTvPlaySinceFormat()?.format(date) ?: ""
    }

    /**
     * A ZonedDateTime in another zone is converted to the system zone before formatting, because
     * of the override zone.
     */
    fun toShortTime(zonedDateTime: ZonedDateTime): String? {
        return LOCAL_SHORT_TIME.format(zonedDateTime)
    }

    fun toFullDate(zonedDateTime: ZonedDateTime): String {
        // Gives "yyyy-MM-dd" for Lithuanian and "dd.MM.yyyy" otherwise.
        return getFullDateTimeFormatter().format(zonedDateTime) ?: ""
    }

    /**
     * A LocalDateTime carries no instant, so its fields print as they are, with no zone
     * conversion.
     */
    fun toFullDate(localDateTime: LocalDateTime): String {
        return getFullDateTimeFormatter().format(localDateTime) ?: ""
    }

    fun toFullDateYearMonthDay(localDateTime: LocalDateTime): String? {
        return LOCAL_DATE_YEAR_MONTH_DAY.format(localDateTime).toString()
    }

    fun toFullDate(localDate: LocalDate): String {
        return getFullDateTimeFormatter().format(localDate) ?: ""
    }

    fun toPeriodOfTime(
        zonedDateTime1: ZonedDateTime,
        zonedDateTime2: ZonedDateTime
    ): String {
        // Both ends pass through toShortTime, giving "HH:mm - HH:mm" in the system zone.
        return toShortTime(zonedDateTime1) + " - " + toShortTime(zonedDateTime2)
    }

    fun toShortDate(zonedDateTime: ZonedDateTime): String {
        return LOCAL_SHORT_DATE?.format(zonedDateTime) ?: ""
    }

    fun toLongDate(zonedDateTime: ZonedDateTime): String {
        return LOCAL_LONG_DATE?.format(zonedDateTime) ?: ""
    }

    fun toDayLabel(zonedDateTime: ZonedDateTime): String {
        return LOCAL_DAY_LABEL_DATE?.format(zonedDateTime) ?: ""
    }

    fun toDayDate(zonedDateTime: ZonedDateTime): String? {
        return LOCAL_DAY_DATE.format(zonedDateTime)
    }

    /**
     * The override zone is what supplies the date and hour fields here, since an Instant alone has
     * none.
     */
    fun toHourDate(instant: Instant): String? {
        return LOCAL_HOUR_DATE.format(instant)
    }

    fun toFullDateWithHour(localDateTime: LocalDateTime): String? {
        return LOCAL_HOUR_DATE.format(localDateTime)
    }

    fun getDateWithHour(localDateTime: LocalDateTime): String {
        return LOCAL_DATE_WITH_HOUR.format(localDateTime)
    }

    /**
     * Turns the epoch millis into system-zone local time, then applies the locale-dependent full
     * date layout.
     */
    fun getFullDate(date: Date): String {
        return Instant
            .ofEpochMilli(date.time)
            .atZone(zoneId)
            .toLocalDateTime()
            .format(getFullDateTimeFormatter())
    }

    fun convertDateToZonedDateTime(date: Date): ZonedDateTime {
        return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(date.time),
            zoneId
        )
    }

    /**
     * Picks the layout by the configured language on every call, so it changes without
     * updateLocale.
     */
    private fun getFullDateTimeFormatter(): DateTimeFormatter {
        val isLithuanian = isLithuanian()
        return if (isLithuanian) {
            LOCAL_DATE_YEAR_MONTH_DAY
        } else {
            LOCAL_DATE
        }
    }

    fun getLocalMonthDayDateWithTimeFormatter(): DateTimeFormatter? {
        val isLithuanian = isLithuanian()
        return if (isLithuanian) {
            LOCAL_SHORT_MMM_dd_LT
        } else {
            LOCAL_SHORT_MMM_dd
        }
    }

    private fun getTvPlaySinceFormat(): SimpleDateFormat? {
        val isLithuanian = isLithuanian()
        return if (isLithuanian) {
            FORMAT_TV_PLAY_SINCE_LT
        } else {
            FORMAT_TV_PLAY_SINCE
        }
    }

    fun getLocalShortDateWithTimeFormatter(): DateTimeFormatter? {
        val isLithuanian = isLithuanian()
        return if (isLithuanian) {
            LOCAL_dd_MMM_HH_mm_LT
        } else {
            LOCAL_dd_MMM_HH_mm
        }
    }

    /**
     * On API 24 and up, reads the first entry of the locale list; earlier versions have a single
     * locale. Only the language is compared, so any "lt" region matches.
     */
    private fun isLithuanian(): Boolean {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ResProvider.get().configuration.locales[0]
        } else {
            ResProvider.get().configuration.locale
        }
        return locale.language == LITHUANIAN
    }
}
