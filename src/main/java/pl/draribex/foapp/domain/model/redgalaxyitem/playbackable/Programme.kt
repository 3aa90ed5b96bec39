package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

/**
 * Programme data for playback and description screens, combining the IxdaDorItem,
 * PlaybackableItem and MediaDescriptionItem contracts. Only type and previewDataUrl are var, so
 * just those two change after construction; every other field stays fixed. The default for
 * duration reads since and till, so both must be set. With since at 20:00 and till at 21:30, the
 * duration is 5400000 ms, then Int 5400000 / 1000 = 5400 s. Spans past Int.MAX_VALUE milliseconds
 * (about 24.8 days) wrap when toInt() runs before the division. A till earlier than since gives a
 * negative duration. Text fields default to "" and lists to empty rather than null; only provider
 * and production are nullable.
 */
data class Programme(
    override val id: Int,
    override var type: IxdaDorItem.Type,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule> = emptyList(),
    override val isEventProgramme: Boolean = false,
    override val hasAudio: Boolean = false,
    override val hasVideo: Boolean = true,
    override val hasTrailer: Boolean = false,
    override val rating: Int = 0,
    override var previewDataUrl: String = "",
    override val streamLocation: StreamLocation = StreamLocation.DEFAULT,
    override val splashScreen: PlaybackableItem.SplashScreen,
    override val logoImageUri: String = "",
    override val coverImageUri: String = "",
    override val bigBgImageUri: String = "",
    override val genres: List<Genre> = emptyList(),
    override val mainCategory: Category = Category.EMPTY,
    override val originalTitle: String = "",
    override val lead: String = "",
    override val description: String = "",
    override val verticalCoverImageUri: String = "",
    override val shareUrl: String = "",
    override val urlApp: Deeplink = Deeplink.Unknown,
    override val year: Int = 0,
    override val actors: List<String> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val originals: Boolean = false,
    override val onlyOnTvPlayPremium: Boolean = false,
    override val specialOffer: Boolean = false,
    override val countries: List<String> = emptyList(),
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val slug: String = "",
    override val categoryType: String,
    override val categoryTypeDestination: String,
    val ottLiveId: Int,
    val ottLiveTitle: String,
    val ottRecordingId: Int,
    val dvbLiveId: Long,
    val liveProgramme: Boolean,
    val catchupTill: ZonedDateTime,
    // In seconds; defaults to the span between since and till
    override val duration: Int = Duration.between(since, till).toMillis().toInt() / 1000
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem
