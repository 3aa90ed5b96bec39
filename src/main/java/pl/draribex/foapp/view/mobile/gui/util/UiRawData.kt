/*
 * Defines a closed set of immutable value holders, one per kind of UI content. Because the class
 * is sealed, a `when` over it can cover every case without an else branch, and data classes make
 * instances with equal fields compare equal.
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * A class representing data for each [UiPart]'s methods.
 * That data are defined in UI design and ready for manual layouting in contrast to
 * UI model domain objects that are formally defined (strings etc.).
 */
sealed class UiRawData {
    data class Text(val data: String) : UiRawData()
    data class Year(val year: Int) : UiRawData()
    data class Rating(val rating: Int) : UiRawData()
    data class CountryOfOrigin(val countries: List<String>) : UiRawData()
    data class AgeRestriction(val ageRestriction: Int) : UiRawData()
    data class Price(val price: Int) : UiRawData()
    /**
     * useSingleGenre defaults to false when omitted.
     */
    data class Genre(val genres: List<String>, val useSingleGenre: Boolean = false) : UiRawData()
    /**
     * showSecs defaults to true when omitted.
     */
    data class Duration(val duration: Int, val showSecs: Boolean = true) : UiRawData()
    data class Qualities(val qualities: List<String>) : UiRawData()
    data class Link(val url: String, val description: String) : UiRawData()
    data class Season(val seasonNo: Int) : UiRawData()
    data class Episode(val episodeNo: Int) : UiRawData()
    data class SeasonAndEpisode(val seasonNo: Int, val episodeNo: Int) : UiRawData()
    data class Category(val category: String) : UiRawData()
    /**
     * Holds other cases rather than raw values, so equality compares the nested year, rating and
     * countries field by field.
     */
    data class DetailSubtitle(
            val year: Year,
            val rating: Rating,
            val countryOfOrigin: CountryOfOrigin
    ) : UiRawData()

    /**
     * Nothing here checks that start precedes till.
     */
    data class Period(val start: ZonedDateTime, val till: ZonedDateTime) : UiRawData()
    data class Time(val time: ZonedDateTime) : UiRawData()
    data class LongStartTime(val time: ZonedDateTime) : UiRawData()
    /**
     * Carries a raw Long, unlike the ZonedDateTime-based time cases.
     */
    data class ChatMessageTime(val timestamp: Long) : UiRawData()
    /**
     * The formatter is nullable, so consumers must handle its absence.
     */
    data class EpgProgrammeStartTime(
            val startTime: ZonedDateTime,
            val formatter: DateTimeFormatter?) : UiRawData()

    data class EpgHorizontalListItemText(
            val title: String,
            val day: String,
            val from: ZonedDateTime,
            val to: ZonedDateTime) : UiRawData()

    data class SearchSectionWithCount(val count: Int, val sectionName: String) : UiRawData()
}
