/*
 * Models a banner entry that carries a full media description, from titles, images and credits to
 * stream location and splash screen, and satisfies both IxdaDorItem and MediaDescriptionItem
 * through constructor properties. Only provider and production have defaults, both null, so every
 * other field must be supplied by the caller. The type tag is not a constructor argument; it
 * starts as BANNER.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

/**
 * A plain class, not a data class, so two banners with identical fields are still unequal and hash
 * by identity; compare by id or Key when duplicates matter. previewDataUrl is a var, so it can be
 * replaced after construction.
 */
class Banner(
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
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    override val isEventProgramme: Boolean,
    override val hasTrailer: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val streamLocation: StreamLocation,
    override val splashScreen: PlaybackableItem.SplashScreen,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val categoryType: String,
    override val categoryTypeDestination: String

) : IxdaDorItem, MediaDescriptionItem {
    // The interface declares type as var, so it can be reassigned later, which would also change
    // any Key built from this item.
    override var type = IxdaDorItem.Type.BANNER
}
