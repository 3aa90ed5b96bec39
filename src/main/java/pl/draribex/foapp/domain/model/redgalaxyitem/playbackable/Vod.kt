/*
 * Holds one Vod entry as a data class whose constructor supplies every property required by
 * IxdaDorItem, PlaybackableItem, PayableItem and MediaDescriptionItem, so one object can be passed
 * wherever any of those interfaces is expected. Only previewDataUrl and type can be reassigned
 * after construction; every other property is fixed once built.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

/**
 * The generated equals, hashCode, toString and copy use only these constructor parameters.
 * Provider and production default to null so callers may omit them, and
 * bookmarkWatchedMinimumDuration is the one parameter that does not override an interface member.
 */
data class Vod(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val rating: Int,
    override val hasTrailer: Boolean,
    override var previewDataUrl: String,
    override val streamLocation: StreamLocation,
    override val splashScreen: PlaybackableItem.SplashScreen,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val logoImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val mainCategory: Category,
    override val shareUrl: String,
    override val urlApp: Deeplink,
    override val year: Int,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    override val loginRequired: Boolean,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val categoryType: String,
    override val categoryTypeDestination: String,
    val bookmarkWatchedMinimumDuration: Int
) : IxdaDorItem, PlaybackableItem, PayableItem, MediaDescriptionItem {

    // Declared in the body rather than the constructor, so it is left out of equals, hashCode and
    // copy. Two Vods with equal parameters compare equal even if type was reassigned on one, and a
    // copy starts again at VOD.
    override var type = IxdaDorItem.Type.VOD

    // Field-name strings whose values match the title and year property names.
    companion object {
        const val FIELD_NAME_TITLE = "title"
        const val FIELD_NAME_YEAR = "year"
    }

}
