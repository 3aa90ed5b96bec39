/*
 * Turns typed display values (years, ratings, genres, durations, seasons, times, links and more)
 * into short strings for the mobile UI, plus a few standalone date and text helpers. Callers pass
 * UiRawData items to createMetaData or concat. Each item is sent to its own private create
 * function, and a value with nothing to show becomes an empty string. The non-empty results are
 * then joined with " | ", so missing data leaves no stray separators. Date and time text comes
 * from DateUtils, and localized phrases come from ResProvider string resources rather than from
 * the passed Resources.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.content.res.Resources
import java.text.Normalizer
import java.util.Date
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

object UiDataFormatter {
    /**
     * Builds the array by index, so the output keeps the argument order. The when is an expression
     * with no else branch, so adding a UiRawData subtype won't compile until it gets a branch
     * here.
     */
    fun createMetaData(resources: Resources?, vararg uiRawDataItems: UiRawData): String {
        val items = Array(uiRawDataItems.size) {
            when (val uiRawDataItem = uiRawDataItems[it]) {
                is UiRawData.Text -> uiRawDataItem.data
                is UiRawData.Year -> createYearText(uiRawDataItem.year)
                is UiRawData.Genre -> createGenreText(uiRawDataItem.genres, uiRawDataItem.useSingleGenre)
                is UiRawData.Qualities -> createQualitiesText(uiRawDataItem.qualities)
                is UiRawData.Rating -> createRatingText(uiRawDataItem.rating)
                is UiRawData.Duration -> createDurationText(uiRawDataItem.duration.toLong(), uiRawDataItem.showSecs)
                is UiRawData.Season -> createSeasonText(resources, uiRawDataItem.seasonNo)
                is UiRawData.SeasonAndEpisode -> createSeasonAndEpisodeText(
                    resources,
                    uiRawDataItem.seasonNo,
                    uiRawDataItem.episodeNo,
                )
                is UiRawData.Price -> createPriceText(uiRawDataItem.price)
                is UiRawData.Episode -> createEpisodeText(uiRawDataItem.episodeNo)
                is UiRawData.CountryOfOrigin -> createCountryOfOriginText(uiRawDataItem.countries)
                is UiRawData.AgeRestriction -> createAgeRestrictionText(uiRawDataItem.ageRestriction)
                is UiRawData.EpgProgrammeStartTime -> createShortDateWithTime(uiRawDataItem.startTime, uiRawDataItem.formatter)
                is UiRawData.LongStartTime -> createShortDateWithTime(uiRawDataItem.time)
                is UiRawData.Period -> createPeriodText(uiRawDataItem.start, uiRawDataItem.till)
                is UiRawData.Time -> createTimeText(uiRawDataItem.time)
                is UiRawData.DetailSubtitle -> createDetailSubtitleText(
                    resources,
                    uiRawDataItem.year,
                    uiRawDataItem.rating,
                    uiRawDataItem.countryOfOrigin,
                )
                is UiRawData.SearchSectionWithCount -> createSectionSearchNameWithCount(
                    uiRawDataItem.sectionName,
                    uiRawDataItem.count,
                )
                is UiRawData.Category -> createCategoryText(uiRawDataItem.category)
                is UiRawData.ChatMessageTime -> createChateMessageTime(uiRawDataItem.timestamp)
                is UiRawData.EpgHorizontalListItemText ->
                    createEpgHorizontalListItemText(
                        uiRawDataItem.title,
                        uiRawDataItem.day,
                        uiRawDataItem.from,
                        uiRawDataItem.to,
                    )
                is UiRawData.Link -> createLink(uiRawDataItem.url, uiRawDataItem.description)
            }
        }
        // Empty pieces are dropped during the join, so Year(0) and Rating(16) together give just
        // "16+".
        return internalCreateMetaData(items)
    }

    fun concat(resources: Resources?, vararg uiRawDataItems: UiRawData): String = concat(resources, " | ", *uiRawDataItems)

    private fun concat(
        resources: Resources?,
        separator: String,
        vararg uiRawDataItems: UiRawData,
    ): String {
        // Each item is formatted on its own through createMetaData and empties are filtered out
        // before joining. Nested items such as DetailSubtitle therefore flatten into one
        // separator-joined line.
        return uiRawDataItems
            .map { createMetaData(resources, it) }
            .filter { it.isNotEmpty() }
            .joinToString(separator = separator)
    }

    private fun createSectionSearchNameWithCount(
        sectionName: String,
        count: Int,
    ): String {
        return "$sectionName ($count)"
    }

    private fun createPriceText(price: Int): String = String.format(null, "", price.toDouble() / 100)

    fun createPriceText(price: Double, format: String): String = String.format(null, format, price)

    private fun createEpisodeText(episodeNo: Int): String {
        // Zero or negative episode numbers count as absent and give an empty string.
        if (episodeNo <= 0) return ""

        return ResProvider.getString(R.string.episode_number, episodeNo)
    }

    private fun createDetailSubtitleText(
        resources: Resources?,
        year: UiRawData.Year,
        rating: UiRawData.Rating,
        countryOfOrigin: UiRawData.CountryOfOrigin,
    ): String {
        // Reuses the general concat path, so any of year, rating or country that formats to empty
        // is skipped along with its separator.
        return concat(resources, " | ", year, rating, countryOfOrigin)
    }

    private fun createSeasonText(
        resources: Resources?,
        seasonNo: Int,
    ): String {
        // A null Resources suppresses the text even though the string itself comes from
        // ResProvider. Seasons of zero or below count as absent.
        if (resources == null || seasonNo <= 0) return ""

        return ResProvider.getString(R.string.season_number, seasonNo)
    }

    private fun createSeasonAndEpisodeText(resources: Resources?, seasonNo: Int, episodeNo: Int): String {
        // Both numbers must be positive and Resources non-null, otherwise nothing is shown at all
        // rather than a partial label.
        if (resources == null || episodeNo <= 0 || seasonNo <= 0) {
            return ""
        }
        return ResProvider.getString(R.string.season_and_episode_no, seasonNo, episodeNo)
    }

    private fun createEpgHorizontalListItemText(
        title: String,
        day: String,
        from: ZonedDateTime,
        to: ZonedDateTime,
    ): String {
        // Puts the day and the from–to time range on the first line and the title on a second line
        // after the newline.
        return day + " " + createTimeText(from) + " - " + createTimeText(to) + "\n" + title
    }

    private fun createCategoryText(category: String) = category

    private fun createCountryOfOriginText(countries: List<String>) =
        countries.joinToString("/")

    private fun createShortDateWithTime(dateTime: ZonedDateTime): String =
        DateUtils.toShortDateWithTime(dateTime)

    private fun createShortDateWithTime(
        dateTime: ZonedDateTime,
        formatter: DateTimeFormatter?,
    ): String {
        // A null formatter yields an empty string instead of falling back to the default short
        // format used by the overload above.
        val text = formatter?.let { DateUtils.toShortDateWithTime(dateTime, it) }

        return text ?: ""
    }

    private fun createPeriodText(start: ZonedDateTime, till: ZonedDateTime): String {
        return DateUtils.toPeriodOfTime(start, till)
    }

    private fun createTimeText(time: ZonedDateTime): String {
        // toShortTime may give null, and that is mapped to an empty string so callers can join it
        // directly.
        val text = DateUtils.toShortTime(time).orEmpty()

        return text
    }

    private fun createChateMessageTime(timestamp: Long): String {
        var date = ""
        // The timestamp is read as seconds since the epoch. Zero or negative values show no time.
        if (timestamp > 0) {
            val instant = Instant.ofEpochSecond(timestamp)
            date = DateUtils.toHourDate(instant).orEmpty()
        }

        return date
    }

    private fun createGenreText(genres: List<String>, useSingleGenre: Boolean): String {
        if (genres.isEmpty()) return ""

        // When only one genre is wanted, the first in list order is used. Otherwise all are
        // joined, e.g. ["Drama", "Crime"] gives "Drama, Crime".
        if (useSingleGenre) {
            return genres.first()
        }

        return genres.joinToString(", ")
    }

    private fun createQualitiesText(qualities: List<String>): String {
        if (qualities.isEmpty()) return ""

        return qualities.joinToString(", ")
    }

    private fun createDurationText(duration: Long, showSecs: Boolean): String {
        var text = ""

        // Input is in seconds. For 3725 the hours are 3725 / 3600 = 1, the minutes are (3725 / 60)
        // % 60 = 62 % 60 = 2, and the seconds are 3725 % 60 = 5.
        val duraionInHours = duration / SECONDS_IN_HOUR
        if (duraionInHours > 0) {
            // Drops a single leading "0" from the formatted hours text.
            text += ResProvider.getString(R.string.formatted_time_hours, duraionInHours).removePrefix("0")
        }
        // Minutes wrap at 60 because whole hours were already shown. The modulus happens to equal
        // SECONDS_IN_MINUTE, which is 60.
        val duraionInMins = (duration / SECONDS_IN_MINUTE) % SECONDS_IN_MINUTE
        if (duraionInMins > 0) {
            text += " ${ResProvider.getString(R.string.formatted_time_mins, duraionInMins)}"
        }
        if (showSecs) {
            val duraionInSecs = duration % 60
            if (duraionInSecs > 0) {
                text += " ${ResProvider.getString(R.string.formatted_time_secs, duraionInSecs)}"
            }
        }
        // Removes the leading space left when the hours part is empty. A duration under one
        // second, or seconds alone without showSecs, yields "".
        text = text.trim()
        return text
    }

    private fun createYearText(year: Int): String {
        return if (year > 0) "$year" else ""
    }

    private fun createRatingText(rating: Int): String {
        // Non-positive ratings are hidden, whereas createAgeRestrictionText below always appends
        // "+", even for 0.
        return if (rating > 0) "$rating+" else ""
    }

    private fun createAgeRestrictionText(age: Int): String {
        return "$age+"
    }

    private fun createLink(
        url: String,
        text: String,
    ): String {
        // Produces an HTML anchor with a single-quoted href, for views that render HTML text.
        return "<a href='$url'>$text</a>"
    }

    fun createDate(date: ZonedDateTime?): String {
        return date?.let { DateUtils.toFullDate(it) } ?: ""
    }

    fun createFullDate(date: Date?): String {
        return date?.let { DateUtils.getFullDate(it) } ?: ""
    }

    fun createFullDateWithHour(date: LocalDateTime): String =
        DateUtils.toFullDateWithHour(date).orEmpty()

    fun createFullDate(year: Int, month: Int, dayOfMonth: Int): LocalDate {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // The parts are joined into text and parsed back with the yyyy-MM-dd pattern. Text that
        // doesn't match the pattern, or names an impossible date, makes parse throw.
        return LocalDate.parse("$year-${month.numberFormat()}-${dayOfMonth.numberFormat()}", formatter)
    }

    fun createDate(date: LocalDate): String = DateUtils.toFullDate(date)

    fun createDateYearMonthDay(dateTime: LocalDateTime): String =
        DateUtils.toFullDateYearMonthDay(dateTime).orEmpty()

    fun createDate(dateTime: LocalDateTime): String =
        DateUtils.toFullDate(dateTime)

    // Decomposes the text and strips the combining diacritical marks
    fun normaliztext(text: String): String {
        // NFD splits an accented letter into its base letter plus combining marks, so "Café"
        // becomes "Cafe" once the marks are removed below.
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)

        return Regex("\\p{InCombiningDiacriticalMarks}+").replace(normalized, "")
    }

    fun createTillDate(resources: Resources?, date: LocalDateTime): String = ""

    fun createSinceDate(resources: Resources?, date: LocalDateTime): String = ""

    fun createAvailabilityTillDate(resources: Resources?, date: LocalDateTime): String = ""

    private fun Int.numberFormat() = String.format("", this)

    /**
     * Each non-empty piece is appended with a trailing separator, and the last separator is cut
     * off afterwards. For ["2020", "", "16+"] the loop builds "2020 | 16+ | ", which is trimmed to
     * "2020 | 16+". If every piece is empty, the result stays "" and no substring is taken.
     */
    private fun internalCreateMetaData(uiRawData: Array<String>): String {
        val separator = " | "
        var result = ""

        for (s in uiRawData) {
            if (s.isNotEmpty()) {
                result = "$result$s$separator"
            }
        }

        if (result.isNotEmpty()) {
            result = result.substring(0, result.length - separator.length)
        }

        return result
    }

    private const val PRICE_FORMATTER_TEMPLATE = ""
    /**
     * Resolved through TimeUnit to 3600, and SECONDS_IN_MINUTE below to 60. Both are used by the
     * duration formatting.
     */
    private val SECONDS_IN_HOUR by lazy { TimeUnit.HOURS.toSeconds(1) }
    private val SECONDS_IN_MINUTE by lazy { TimeUnit.MINUTES.toSeconds(1) }
    private const val SEPARATOR = "|"
    private val HOURS_IN_DAY by lazy { TimeUnit.DAYS.toHours(1) }
    private val SECONDS_IN_DAY by lazy { TimeUnit.DAYS.toSeconds(1) }
}
