package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb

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
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * A DVB live item whose type is always IxdaDorItem.Type.DVB_LIVE and whose splash screen is
 * always PlaybackableItem.SplashScreen.NONE. Unlike the other fields, categoryType,
 * categoryTypeDestination, startOver and liveProgrammeIndicatorDisabled have no defaults and must
 * always be passed. The open range ZonedDateTimeMIN to ZonedDateTimeMAX is the default for since
 * and till. The parent never receives shareUrl, provider, production or categoryType: it gets an
 * empty string for shareUrl, null for provider and production, and title again in place of a
 * second title-like argument. So copies that change those four fields only change this class's
 * overrides. The parent list also takes countries before screenWriters, in a different order from
 * this constructor, so the arguments have to be kept in order by position.
 */
data class DvbLive(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime = ZonedDateTimeMIN,
    override val till: ZonedDateTime = ZonedDateTimeMAX,
    override val displaySchedules: List<DisplaySchedule> = emptyList(),
    override val isEventProgramme: Boolean = false,
    override val hasAudio: Boolean = false,
    override val hasVideo: Boolean = true,
    override val hasTrailer: Boolean = false,
    override val rating: Int = 0,
    override var previewDataUrl: String = "",
    override val streamLocation: StreamLocation = StreamLocation.DEFAULT,
    override val originalTitle: String = "",
    override val duration: Int = 0,
    override val lead: String = "",
    override val description: String = "",
    override val verticalCoverImageUri: String = "",
    override val shareUrl: String = "",
    override val urlApp: Deeplink = Deeplink.Unknown,
    override val year: Int = 0,
    override val logoImageUri: String = "",
    override val coverImageUri: String = "",
    override val bigBgImageUri: String = "",
    override val genres: List<Genre> = emptyList(),
    override val actors: List<String> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val mainCategory: Category = Category.EMPTY,
    override val originals: Boolean = false,
    override val onlyOnTvPlayPremium: Boolean = false,
    override val specialOffer: Boolean = false,
    override val payableSince: ZonedDateTime? = null,
    override val payableTill: ZonedDateTime? = null,
    override val paymentSchedules: List<PaymentSchedule> = emptyList(),
    override val loginRequired: Boolean = false,
    override val visibleOnEpg: Boolean = true,
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val countries: List<String> = emptyList(),
    override val slug: String = "",
    override val categoryType: String,
    override val categoryTypeDestination: String,
    override val startOver: Boolean,
    override val liveProgrammeIndicatorDisabled: Boolean
) : Live(
    id,
    IxdaDorItem.Type.DVB_LIVE,
    title,
    since,
    till,
    displaySchedules,
    isEventProgramme,
    hasAudio,
    hasVideo,
    hasTrailer,
    rating,
    previewDataUrl,
    streamLocation,
    PlaybackableItem.SplashScreen.NONE,
    originalTitle,
    duration,
    lead,
    description,
    verticalCoverImageUri,
    "",
    urlApp,
    year,
    logoImageUri,
    coverImageUri,
    bigBgImageUri,
    genres,
    actors,
    directors,
    null,
    null,
    mainCategory,
    originals,
    onlyOnTvPlayPremium,
    specialOffer,
    payableSince,
    payableTill,
    paymentSchedules,
    loginRequired,
    countries,
    screenWriters,
    audioLanguages,
    subtitleLanguages,
    slug,
    categoryTypeDestination,
    visibleOnEpg,
    title,
    startOver,
    liveProgrammeIndicatorDisabled) {

    // Built from type and id, so it is always "DVB_LIVE <id>" if the enum prints its name. Two
    // items with the same id share a uniqueId only when their type also matches.
    override val uniqueId = """$type $id"""
}

/**
 * Sentinel meaning no DVB id; negative so it cannot be taken for a real id.
 */
const val NO_DVB_ID: Long = -100
