/*
 * Holds one clip's catalogue, playback, payment and description data as a single
 * immutable-by-default value that can be handled as a generic item, a playable item, a payable
 * item or a described media item. Apart from what those interfaces require, it carries six
 * related-item fields pointing at another item by id and type, with optional season and episode
 * details.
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
 * Because this is a data class, equals, hashCode, toString and copy are built only from these
 * constructor parameters. previewDataUrl is a var and takes part in hashCode, so changing it while
 * the clip sits in a hash-based set or map key breaks lookups. Only provider and production have
 * defaults (null); every other argument must be passed explicitly.
 */
data class Clip(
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
    val relatedItemId: Int,
    val relatedItemType: IxdaDorItem.Type,
    val relatedSerialId: Int,
    val relatedSeasonNumber: Int?,
    val relatedEpisodeNumber: Int?,
    val relatedSeasonId: Int?
) : IxdaDorItem, PlaybackableItem, PayableItem, MediaDescriptionItem {
    // Declared in the body rather than the constructor, so equals and hashCode ignore it and
    // copy() always yields CLIP again, even if this instance's type was reassigned.
    override var type: IxdaDorItem.Type = IxdaDorItem.Type.CLIP
}
