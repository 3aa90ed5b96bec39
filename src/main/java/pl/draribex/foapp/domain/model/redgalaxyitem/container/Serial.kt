/*
 * Describes a serial as one immutable-by-default data class that combines descriptive metadata,
 * display and payment scheduling, and playback details, and presents it through the ContainerItem
 * of Season, MediaDescriptionItem and PayableItem contracts. Every constructor property except
 * showSeasonNumber overrides an interface member, and only previewDataUrl and type can change
 * after construction.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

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
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

/**
 * Because this is a data class, equals, hashCode, toString and copy use only the constructor
 * properties, including the mutable previewDataUrl, so reassigning it changes the hash code.
 * provider and production default to null when omitted, and payableSince and payableTill may be
 * null.
 */
data class Serial(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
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
    override val isEventProgramme: Boolean,
    override val hasTrailer: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val streamLocation: StreamLocation,
    override val splashScreen: PlaybackableItem.SplashScreen,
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
    val showSeasonNumber: Boolean,
): ContainerItem<Season>, MediaDescriptionItem, PayableItem {
    // Because type is declared in the body, equality, hashing and toString ignore it, and copy()
    // always starts the new instance at SERIAL even if this instance's type was reassigned.
    override var type: IxdaDorItem.Type = IxdaDorItem.Type.SERIAL
}
