/*
 * Models a serial episode as a data class that implements four item interfaces. Most interface
 * properties are overridden directly in the constructor. The rest are mapped from episode-specific
 * fields by the getters at the bottom, which add no state. Only constructor properties take part
 * in equals, hashCode, copy and toString, so type and nextEpisode are left out of them, while the
 * mutable previewDataUrl is included.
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
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

/**
 * One episode of a serial. The constructor names follow the episode's own wording (deeplink,
 * productionYear, category ...); the item interfaces read them under their shared names. The next
 * episode is set after construction, since it is built by copying this one.
 */
data class Episode(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val originalTitle: String,
    override val duration: Int,
    override val rating: Int,
    override val lead: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    val episodeNumber: Int,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    val stripes: String,
    override val streamLocation: StreamLocation,
    override val splashScreen: PlaybackableItem.SplashScreen,
    val seasonId: Int,
    val serialId: Int,
    val productSeasonNumber: Int,
    val imageUri16x9: String,
    val seriesTitle: String,
    val seriesOriginalTitle: String,
    val showSeasonNumber: Boolean,
    val showEpisodeNumber: Boolean,
    override val genres: List<Genre>,
    val isEvent: Boolean,
    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    val deeplink: Deeplink,
    override val description: String,
    val productionYear: Int,
    val category: Category,
    override val logoImageUri: String,
    override val hasTrailer: Boolean,
    override val directors: List<String>,
    override val actors: List<String>,
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    val isPremierItem: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    val onlyOnDisneyPlus: Boolean,
    override val loginRequired: Boolean,
    override val countries: List<String>,
    val scriptwriters: List<String>,
    override val audioLanguages: List<String>,
    val subtitlesLanguages: List<String>,
    override val slug: String,
    val ixdaDorItemType: String,
    val ixdaDorItemCategoryType: String,
    val minimumBookmarkWatchedDuration: Int,
    override var previewDataUrl: String = "",
) : IxdaDorItem, PlaybackableItem, PayableItem, MediaDescriptionItem {

    // A var that defaults to EPISODE. Because it is not a constructor property, copy() resets it
    // to EPISODE whatever the source held.
    override var type: IxdaDorItem.Type = IxdaDorItem.Type.EPISODE

    // Kept outside the constructor, so equality and toString do not walk the chain of following
    // episodes. A copy starts with null, so the link must be set again after copying.
    var nextEpisode: Episode? = null

    // Interface names read the episode's own fields. urlApp comes from deeplink, year from
    // productionYear, mainCategory from category and originals from isPremierItem; each getter
    // returns its field on every read.
    override val urlApp: Deeplink get() = deeplink
    override val year: Int get() = productionYear
    override val mainCategory: Category get() = category
    override val originals: Boolean get() = isPremierItem
    override val specialOffer: Boolean get() = onlyOnDisneyPlus
    override val screenWriters: List<String> get() = scriptwriters
    override val subtitleLanguages: List<String> get() = subtitlesLanguages
    override val isEventProgramme: Boolean get() = isEvent
    // categoryType is fed by ixdaDorItemType, and categoryTypeDestination by
    // ixdaDorItemCategoryType.
    override val categoryType: String get() = ixdaDorItemType
    override val categoryTypeDestination: String get() = ixdaDorItemCategoryType

    // Alternative names for episode data that the interfaces do not cover. Each getter returns its
    // field; for example, seasonNumber is whatever productSeasonNumber was built with.
    val seasonNumber: Int get() = productSeasonNumber
    val serialTitle: String get() = seriesTitle
    val originalSerialTitle: String get() = seriesOriginalTitle
    val bookmarkWatchedMinimumDuration: Int get() = minimumBookmarkWatchedDuration
}
