/*
 * Describes one OTT live item as a data class that subclasses Live. Each constructor value is kept
 * as an overriding property, and most are also passed up to Live's constructor, with the item type
 * fixed to OTT_LIVE rather than taken from the caller. A string key is derived from that type and
 * the id once, at construction. The companion supplies a prebuilt placeholder instance for callers
 * that need an item but have none. Apart from previewDataUrl, every property is read-only, so new
 * values come from copy, which builds a new object and recomputes the key.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Because every constructor parameter is a property, the generated equals, hashCode, toString and
 * copy cover all of them, including the mutable previewDataUrl. Assigning previewDataUrl after the
 * item is stored in a hash-based set or map changes its hash, and the item can then no longer be
 * found there. provider and production default to null, and the screenWriters, audioLanguages,
 * subtitleLanguages and countries lists default to empty, so callers may omit them; every other
 * parameter must be given. The suppression silences the static-analysis warning about the length
 * of this parameter list.
 */
@Suppress("LongParameterList")
data class OttLive(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val hasTrailer: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val streamLocation: StreamLocation,
    override val splashScreen: PlaybackableItem.SplashScreen,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    override val urlApp: Deeplink,
    override val year: Int,
    override val logoImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val mainCategory: Category,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    override val loginRequired: Boolean,
    override val visibleOnEpg: Boolean,
    override val groupingName: String,
    override val screenWriters: List<String> = listOf(),
    override val audioLanguages: List<String> = listOf(),
    override val subtitleLanguages: List<String> = listOf(),
    override val countries: List<String> = listOf(),
    override val slug: String,
    override val categoryType: String,
    override val categoryTypeDestination: String,
    override val startOver: Boolean,
    override val liveProgrammeIndicatorDisabled: Boolean
): Live(
    id = id,
    type = IxdaDorItem.Type.OTT_LIVE,
    title = title,
    since = since,
    till = till,
    displaySchedules = displaySchedules,
    isEventProgramme = isEventProgramme,
    hasAudio = hasAudio,
    hasVideo = hasVideo,
    hasTrailer = hasTrailer,
    rating = rating,
    previewDataUrl = previewDataUrl,
    streamLocation = streamLocation,
    splashScreen = splashScreen,
    originalTitle = originalTitle,
    duration = duration,
    lead = lead,
    description = description,
    verticalCoverImageUri = verticalCoverImageUri,
    shareUrl = "",
    urlApp = urlApp,
    year = year,
    logoImageUri = logoImageUri,
    coverImageUri = coverImageUri,
    bigBgImageUri = bigBgImageUri,
    genres = genres,
    actors = actors,
    directors = directors,
    mainCategory = mainCategory,
    originals = originals,
    onlyOnTvPlayPremium = onlyOnTvPlayPremium,
    specialOffer = specialOffer,
    payableSince = payableSince,
    payableTill = payableTill,
    paymentSchedules = paymentSchedules,
    loginRequired = loginRequired,
    countries = countries,
    screenWriters = screenWriters,
    audioLanguages = audioLanguages,
    subtitleLanguages = subtitleLanguages,
    slug = slug,
    categoryTypeDestination = categoryTypeDestination,
    visibleOnEpg = visibleOnEpg,
    groupingName = title,
    startOver = startOver,
    liveProgrammeIndicatorDisabled = liveProgrammeIndicatorDisabled
) {
    // Declared in the body, not the primary constructor, so it is left out of equals, hashCode,
    // toString and the componentN functions; two items with the same type and id but other
    // differing fields still share one uniqueId. It reads type, which Live's constructor has
    // already set before this initializer runs. Example: id 42 gives the type's string form, a
    // space, then 42; copy(id = 7) builds a new object whose uniqueId ends in 7.
    override val uniqueId = this.type.toString() + " " + id

    // The companion is initialized once, when the class is initialized, so EMPTY is built once and
    // every reference to OttLive.EMPTY points at the same object. Comparing an item with == checks
    // every constructor field against it, whereas === checks only that it is this very instance.
    companion object {
        /**
         * Placeholder instance for when no real item is available. The id of -123 is negative so
         * it should not collide with real item ids, giving a uniqueId of "OTT_LIVE -123". since
         * and till are both ZonedDateTimeMIN, so the time span is zero length. Both payable bounds
         * are null, and categoryType and categoryTypeDestination are "NOT_KNOWN" rather than
         * empty. Because equality is structural, an item only equals EMPTY when every one of these
         * fields matches. EMPTY is a single shared instance, and assigning previewDataUrl on it
         * changes it for every caller.
         */
        val EMPTY = OttLive(
            id = -123,
            title = "",
            since = ZonedDateTimeMIN,
            till = ZonedDateTimeMIN,
            displaySchedules = listOf(),
            isEventProgramme = false,
            hasAudio = false,
            hasVideo = false,
            hasTrailer = false,
            rating = 0,
            previewDataUrl = "",
            streamLocation = StreamLocation.DEFAULT,
            splashScreen = PlaybackableItem.SplashScreen.NONE,
            originalTitle = "",
            duration = 0,
            lead = "",
            description = "",
            verticalCoverImageUri = "",
            shareUrl = "",
            urlApp = Deeplink.Unknown,
            year = 0,
            logoImageUri = "",
            coverImageUri = "",
            bigBgImageUri = "",
            genres = listOf(),
            actors = listOf(),
            directors = listOf(),
            mainCategory = Category.EMPTY,
            originals = false,
            onlyOnTvPlayPremium = false,
            specialOffer = false,
            payableSince = null,
            payableTill = null,
            paymentSchedules = listOf(),
            loginRequired = false,
            visibleOnEpg = false,
            groupingName = "",
            slug = "",
            categoryType = "NOT_KNOWN",
            categoryTypeDestination = "NOT_KNOWN",
            startOver = false,
            liveProgrammeIndicatorDisabled = false
        )
    }
}
