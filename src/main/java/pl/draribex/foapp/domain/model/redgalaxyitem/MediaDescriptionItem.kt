/*
 * Describes a playable media item's metadata on top of PlaybackableItem: timing, text, artwork
 * URIs, people, languages and scheduling. EMPTY supplies one shared placeholder where every string
 * is blank, every list is empty and the nullable references are null. Its time window runs from
 * ZonedDateTimeMAX to ZonedDateTimeMIN, the reverse of the open-bound defaults PayableItem uses.
 * Code that needs a non-null item with no content can take EMPTY.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

interface MediaDescriptionItem: PlaybackableItem {
    val duration: Int
    val year: Int
    val originalTitle: String
    val lead: String
    val description: String
    val originals: Boolean
    val verticalCoverImageUri: String
    val shareUrl: String
    /**
     * A Deeplink value rather than a text URL; EMPTY uses Deeplink.Unknown.
     */
    val urlApp: Deeplink
    val logoImageUri: String
    val coverImageUri: String
    val bigBgImageUri: String
    val genres: List<Genre>
    /**
     * Nullable, unlike most members; EMPTY leaves both provider and production null.
     */
    val provider: ProductProvider?
    val production: ProductProduction?
    val onlyOnTvPlayPremium: Boolean
    val actors: List<String>
    val directors: List<String>
    val mainCategory: Category
    val displaySchedules: List<DisplaySchedule>
    val specialOffer: Boolean
    val countries: List<String>
    val screenWriters: List<String>
    val audioLanguages: List<String>
    val subtitleLanguages: List<String>
    val slug: String

    companion object {
        /**
         * A single shared instance, so every caller that takes EMPTY gets the same object.
         */
        val EMPTY: MediaDescriptionItem = object : MediaDescriptionItem {
            override val duration = 0
            override val year: Int = 0
            override val originalTitle: String = ""
            override val lead: String = ""
            override val description: String = ""
            override val originals: Boolean = false
            override val verticalCoverImageUri: String = ""
            override val shareUrl: String = ""
            override val urlApp: Deeplink = Deeplink.Unknown
            override val logoImageUri: String = ""
            override val coverImageUri: String = ""
            override val bigBgImageUri: String = ""
            override val genres: List<Genre> = emptyList()
            override val provider: ProductProvider? = null
            override val production: ProductProduction? = null
            override val onlyOnTvPlayPremium: Boolean = false
            override val actors: List<String> = emptyList()
            override val directors: List<String> = emptyList()
            override val mainCategory: Category = Category.EMPTY
            override val displaySchedules: List<DisplaySchedule> = emptyList()
            override val specialOffer: Boolean = false
            // Fixed negative id rather than zero, unlike the other numeric defaults here.
            override val id: Int = -123
            override val type: IxdaDorItem.Type = IxdaDorItem.Type.NOT_KNOWN
            override val title: String = ""
            override val isEventProgramme: Boolean = false
            override val hasTrailer: Boolean = false
            override val hasAudio: Boolean = false
            override val hasVideo: Boolean = false
            // Rating also defaults to a negative value, -1, not zero.
            override val rating: Int = -1
            // Declared var, so a write here changes the one shared EMPTY object for everyone
            // holding it.
            override var previewDataUrl: String = ""
            // Stream location and splash screen fall back to their own default constants.
            override val streamLocation: StreamLocation = StreamLocation.DEFAULT
            override val splashScreen: PlaybackableItem.SplashScreen = PlaybackableItem.SplashScreen.NONE
            // since takes the maximum and till the minimum, so the window is inverted and a
            // since..till range check would match no time.
            override val since: ZonedDateTime = ZonedDateTimeMAX
            override val till: ZonedDateTime = ZonedDateTimeMIN
            override val countries: List<String> = emptyList()
            override val screenWriters: List<String> = emptyList()
            override val audioLanguages: List<String> = emptyList()
            override val subtitleLanguages: List<String> = emptyList()
            override val slug: String = ""
        }

    }
}
