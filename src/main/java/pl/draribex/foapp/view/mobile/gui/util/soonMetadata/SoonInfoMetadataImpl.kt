/*
 * Turns a release time into a short "soon" label relative to a given now. Each call first builds
 * four cut-off times from now: today's limit, six days ahead, this month's last day and twelve
 * months ahead. It then picks the first band containing the release time and formats that band's
 * text from string resources through ResProvider. The bands are sealed DateLimit subclasses, so
 * the formatting when covers every case. The three steps share state through lateinit fields, so
 * they must run in that order within one call.
 */
package pl.draribex.foapp.view.mobile.gui.util.soonMetadata

import java.util.Locale

import androidx.annotation.StringRes

import pl.draribex.foapp.domain.utils.DateRanges

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.view.mobile.R

internal class SoonInfoMetadataImpl : SoonInfoMetadata {
    /**
     * Reassigned on every getSoonInfoOrEmpty call; reading any of these before createLimits has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var dayLimit : DateLimit
    private lateinit var weekLimit : DateLimit
    private lateinit var thisMonth : DateLimit
    private lateinit var textMonths : DateLimit
    /**
     * The band chosen for the current release time; set by initType and read by
     * createMetaDataText.
     */
    private lateinit var type:DateLimit


    override fun getSoonInfoOrEmpty(
            releaseTime: ZonedDateTime,
            now: ZonedDateTime,
            locale: Locale
    ): String {
            // Order matters: initType reads the limits, and createMetaDataText reads type, and
            // both are lateinit.
            createLimits(now)

            initType(releaseTime, now)

            return createMetaDataText(releaseTime)
    }


    /**
     * Limits are rebuilt from the passed now on each call, so one instance can be reused as the
     * clock moves.
     */
    private fun createLimits(now: ZonedDateTime) {
        dayLimit = Today(DateLimit.getTodayLimit(now))
        weekLimit = ThisWeek(DateLimit.getThisWeekLimit(now))
        thisMonth = ThisMonth(DateLimit.getThisMonthLimit(now))
        textMonths = NextMonths(DateLimit.getNextMonthLimit(now))
    }

    // Picks the first limit whose range contains the release time; anything later falls back to the yearly one.
    private fun initType(releaseTime: ZonedDateTime, now: ZonedDateTime) {
        type = when {
            DateRanges.isBetween(releaseTime, now, dayLimit.limit) -> dayLimit
            // The week band starts where today ends, not at now. Example: now is Monday the 10th
            // at 09:00, so the today limit comes from the 10th and the week limit from 144 hours
            // later, Sunday the 16th.
            DateRanges.isBetween(releaseTime, dayLimit.limit, weekLimit.limit) -> weekLimit
            // Checked after the week band, so it catches dates past the week limit but still
            // within this month, such as a release on the 20th. If the week limit reaches into
            // next month, those early days of next month still count as this week.
            DateRanges.isBetween(releaseTime, now, thisMonth.limit) -> thisMonth
            DateRanges.isBetween(releaseTime, now, textMonths.limit) -> textMonths
            else -> textMonths
        }
    }

    /**
     * The when covers every sealed DateLimit subclass, so no else is needed, and adding a subclass
     * forces a new branch here.
     */
    private fun createMetaDataText(
            releaseTime: ZonedDateTime
    ) = when (type) {
        is Today -> ResProvider.getString(dayLimit.res)
        is ThisWeek -> ResProvider.getString(getThisWeekText(releaseTime.dayOfWeek))
        is ThisMonth -> getThisMonthText(releaseTime)
        is NextMonths -> ResProvider.getString(getNextMonthText(releaseTime.month))
    }

    /**
     * Formats the month-specific resource with the day of month as its argument, so a release on
     * the 20th passes 20.
     */
    private fun getThisMonthText(releaseTime: ZonedDateTime): String {
        val monthStringRes = monthToReleaseTimeCurrentMonthStringRes(releaseTime.month)
        return ResProvider.getString(monthStringRes, releaseTime.dayOfMonth)
    }


    @StringRes
    private fun getThisWeekText(day: DayOfWeek): Int {
        return when (day) {
            DayOfWeek.MONDAY -> R.string.preview_soon_this_week_monday
            DayOfWeek.TUESDAY -> R.string.preview_soon_this_week_tuesday
            DayOfWeek.WEDNESDAY -> R.string.preview_soon_this_week_wednesday
            DayOfWeek.THURSDAY -> R.string.preview_soon_this_week_thursday
            DayOfWeek.FRIDAY -> R.string.preview_soon_this_week_friday
            DayOfWeek.SATURDAY -> R.string.preview_soon_this_week_saturday
            DayOfWeek.SUNDAY -> R.string.preview_soon_this_week_sunday
        }
    }

    @StringRes
    private fun getNextMonthText(month: Month): Int {
        return when (month) {
            Month.JANUARY -> R.string.preview_soon_this_month_january
            Month.FEBRUARY -> R.string.preview_soon_this_month_february
            Month.MARCH -> R.string.preview_soon_this_month_march
            Month.APRIL -> R.string.preview_soon_this_month_april
            Month.MAY -> R.string.preview_soon_this_month_may
            Month.JUNE -> R.string.preview_soon_this_month_june
            Month.JULY -> R.string.preview_soon_this_month_july
            Month.AUGUST -> R.string.preview_soon_this_month_august
            Month.SEPTEMBER -> R.string.preview_soon_this_month_september
            Month.OCTOBER -> R.string.preview_soon_this_month_october
            Month.NOVEMBER -> R.string.preview_soon_this_month_november
            Month.DECEMBER -> R.string.preview_soon_this_month_december
        }
    }


    @StringRes
    fun monthToReleaseTimeCurrentMonthStringRes(month: Month): Int {
        return when (month) {
            Month.JANUARY -> R.string.product_release_time_current_month_january
            Month.FEBRUARY -> R.string.product_release_time_current_month_february
            Month.MARCH -> R.string.product_release_time_current_month_march
            Month.APRIL -> R.string.product_release_time_current_month_april
            Month.MAY -> R.string.product_release_time_current_month_may
            Month.JUNE -> R.string.product_release_time_current_month_june
            Month.JULY -> R.string.product_release_time_current_month_july
            Month.AUGUST -> R.string.product_release_time_current_month_august
            Month.SEPTEMBER -> R.string.product_release_time_current_month_september
            Month.OCTOBER -> R.string.product_release_time_current_month_october
            Month.NOVEMBER -> R.string.product_release_time_current_month_november
            Month.DECEMBER -> R.string.product_release_time_current_month_december
        }
    }

    /**
     * limit is the upper end of the band, and res is a per-subclass string resource, though
     * createMetaDataText reads res only for Today.
     */
    sealed class DateLimit(open val limit: ZonedDateTime, @StringRes open val res:Int) {

        companion object {
            fun getTodayLimit(date: ZonedDateTime): ZonedDateTime = date.atEndOfDay()
            // 144 hours: six days ahead
            fun getThisWeekLimit(date: ZonedDateTime): ZonedDateTime = date.plusHours(
                    144L
            ).atEndOfDay()

            /**
             * lastDayOfMonth keeps the time of day, and atEndOfDay is then applied to the result.
             */
            fun getThisMonthLimit(date: ZonedDateTime): ZonedDateTime = date.with(TemporalAdjusters.lastDayOfMonth()).atEndOfDay()
            /**
             * Reaches twelve months ahead of now, which bounds the NextMonths band.
             */
            fun getNextMonthLimit(date: ZonedDateTime): ZonedDateTime =
                    date.plusMonths(12L).atEndOfDay()

        }
    }

    /**
     * Each subclass passes its dateTime up as limit and fixes its own resource; as data classes,
     * equality compares dateTime.
     */
    data class Today(val dateTime: ZonedDateTime) : DateLimit(dateTime, R.string.preview_soon_today)
    data class ThisWeek(val dateTime: ZonedDateTime) : DateLimit(dateTime, R.string.preview_soon_this_week)
    data class ThisMonth(val dateTime: ZonedDateTime) : DateLimit(dateTime,R.string.preview_soon_this_month)
    data class NextMonths(val dateTime: ZonedDateTime) : DateLimit(dateTime, R.string.preview_soon_this_year)
}
