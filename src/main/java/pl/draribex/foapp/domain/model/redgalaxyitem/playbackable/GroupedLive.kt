/*
 * Combines several Live sources for one TV channel into a single Live item that can switch between
 * its DVB and OTT feeds. An index picks the current source. Playback, schedule and payment fields
 * are read from that source. Descriptive metadata use getMetadata, which falls back to the first
 * source with a non-default value. Callers check hasDvbSource or hasOttSource, then call
 * selectDvbSource or selectOttSource. The constructor rejects any source hidden from the EPG. The
 * placeholder values passed to the base constructor are returned only when no source is selected.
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
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.DvbLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Wirtualny obiekt reprezentujący zgrupowane źródła sygnału tego samego kanału (OTT i DVB).
 *
 * Właściwości są delegowane do aktualnie wybranego źródła; metadane, których wybrane źródło
 * nie ma, są brane z pierwszego innego źródła, które je posiada.
 *
 * @property liveSources Lista źródeł sygnału bazowych podpiętych pod jeden kanał TV (Live channel).
 */
data class GroupedLive(
    private val liveSources: List<Live>
) : Live(
    id = -123,
    type = IxdaDorItem.Type.NOT_KNOWN,
    categoryType = "NOT_KNOWN",
    since = ZonedDateTimeMIN,
    till = ZonedDateTimeMIN,
    displaySchedules = emptyList(),
    isEventProgramme = false,
    hasAudio = false,
    hasVideo = false,
    hasTrailer = false,
    rating = 0,
    originalTitle = "",
    streamLocation = pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation.DEFAULT,
    splashScreen = PlaybackableItem.SplashScreen.NONE,
    lead = "",
    duration = 0,
    title = "",
    description = "",
    verticalCoverImageUri = "",
    shareUrl = "",
    urlApp = pl.draribex.foapp.domain.model.Deeplink.Unknown,
    year = 0,
    logoImageUri = "",
    coverImageUri = "",
    bigBgImageUri = "",
    genres = emptyList(),
    actors = emptyList(),
    directors = emptyList(),
    screenWriters = emptyList(),
    provider = null,
    production = null,
    mainCategory = pl.draribex.foapp.domain.model.Category.EMPTY,
    originals = false,
    onlyOnTvPlayPremium = false,
    specialOffer = false,
    payableSince = null,
    payableTill = null,
    paymentSchedules = emptyList(),
    loginRequired = false,
    audioLanguages = emptyList(),
    subtitleLanguages = emptyList(),
    countries = emptyList(),
    slug = "",
    previewDataUrl = ""
) {
    /**
     * Index into liveSources as passed in; 0 selects the first element. The select methods set it
     * to -1 when no source of the requested type exists, and getSelectedSource then yields null.
     */
    private var selectedSource: Int = 0

    /**
     * Reads come from the selected source's type, or the base NOT_KNOWN when none is selected; the
     * property's own backing field is never read.
     */
    override var type: Type = Type.NOT_KNOWN
        get() = getSelectedSource()?.type ?: super.type
    override val categoryType: String
    override val uniqueId: String

    init {
        // Evaluated once during construction, while selectedSource is still 0, so it keeps the
        // first source's value and does not follow later selection; an empty list gives
        // "NOT_KNOWN".
        categoryType = getSelectedSource()?.categoryType ?: "NOT_KNOWN"
        // Ids are sorted before joining, so the same set of sources in any order yields the same
        // id; for example "b2" and "a1" give "a1b2".
        uniqueId = liveSources.map { it.uniqueId }.sorted().joinToString(separator = "")
        // Construction fails with IllegalArgumentException if any source has visibleOnEpg false;
        // an empty list passes.
        liveSources.forEach { if(!it.visibleOnEpg) throw IllegalArgumentException("all live have to visibleOnEpg=true") }
        liveSources.sortedWith { r: Live, l: Live ->
            when {
                r.type == l.type -> 0
                r.type == Type.DVB_LIVE -> -1
                l.type == Type.DVB_LIVE -> 1
                else -> 0
            }
        }
    }

    private fun getSelectedSource(): Live? {
        // getOrNull returns null for an empty list or for index -1, which drives the fallback in
        // every delegating getter.
        return liveSources.getOrNull(selectedSource)
    }

    /**
     * With no source selected this yields the base placeholder -123.
     */
    override val id: Int
        get() = getSelectedSource()?.id ?: super.id

    override val title: String
        get() = getMetadataString { it.title }

    override val since: ZonedDateTime
        get() = getSelectedSource()?.since ?: super.since

    override val till: ZonedDateTime
        get() = getSelectedSource()?.till ?: super.till

    override val displaySchedules: List<DisplaySchedule>
        get() = getSelectedSource()?.displaySchedules ?: super.displaySchedules

    override val isEventProgramme: Boolean
        get() = getSelectedSource()?.isEventProgramme ?: super.isEventProgramme

    override val hasAudio: Boolean
        get() = getSelectedSource()?.hasAudio ?: super.hasAudio

    override val hasVideo: Boolean
        get() = getSelectedSource()?.hasVideo ?: super.hasVideo

    /**
     * Unlike most fields, this ignores the selection and is true when any source has a trailer.
     */
    override val hasTrailer: Boolean
        get() = liveSources.any { it.hasTrailer }

    /**
     * A rating of 0 counts as missing, so a selected source rated 0 takes the first non-zero
     * rating from the other sources.
     */
    override val rating: Int
        get() = getMetadata({ it.rating }, 0)

    override val originalTitle: String
        get() = getMetadataString { it.originalTitle }

    override val duration: Int
        get() = getSelectedSource()?.duration ?: super.duration

    override val lead: String
        get() = getMetadataString { it.lead }

    override val description: String
        get() = getMetadataString { it.description }

    override val verticalCoverImageUri: String
        get() = getMetadataString { it.verticalCoverImageUri }

    override val shareUrl: String
        get() = getMetadataString { it.shareUrl }

    override val urlApp: Deeplink
        get() = getMetadata({ it.urlApp }, Deeplink.Unknown)

    override val year: Int
        get() = getMetadata({ it.year }, 0)

    override val logoImageUri: String
        get() = getMetadataString { it.logoImageUri }

    override val coverImageUri: String
        get() = getMetadataString { it.coverImageUri }

    override val bigBgImageUri: String
        get() = getMetadataString { it.bigBgImageUri }

    override val genres: List<Genre>
        get() = getMetadataList { it.genres }

    override val actors: List<String>
        get() = getMetadataList { it.actors }

    override val directors: List<String>
        get() = getMetadataList { it.directors }

    override val provider: ProductProvider?
        get() = getMetadata({ it.provider }, null)

    override val production: ProductProduction?
        get() = getMetadata({ it.production }, null)

    override val mainCategory: Category
        get() = getMetadata({ it.mainCategory }, Category.EMPTY)

    override val originals: Boolean
        get() = getSelectedSource()?.originals ?: super.originals

    override val onlyOnTvPlayPremium: Boolean
        get() = getSelectedSource()?.onlyOnTvPlayPremium ?: super.onlyOnTvPlayPremium

    override val specialOffer: Boolean
        get() = getSelectedSource()?.specialOffer ?: super.specialOffer

    /**
     * There is no fallback here, so this is null whenever no source is selected.
     */
    override val payableSince: ZonedDateTime?
        get() = getSelectedSource()?.payableSince

    override val payableTill: ZonedDateTime?
        get() = getSelectedSource()?.payableTill

    override val paymentSchedules: List<PaymentSchedule>
        get() = getSelectedSource()?.paymentSchedules ?: super.paymentSchedules

    override val loginRequired: Boolean
        get() = getSelectedSource()?.loginRequired ?: super.loginRequired

    override val streamLocation: StreamLocation
        get() = getSelectedSource()?.streamLocation ?: super.streamLocation

    /**
     * Either returns true or throws IllegalStateException, never false; the check over every
     * source reruns on each read.
     */
    override val visibleOnEpg: Boolean
        get() {
            liveSources.forEach {
                if (!it.visibleOnEpg) {
                    throw IllegalStateException("All grouped channels should have visibleOnEpg=true")
                }
            }
            return true
        }

    override val screenWriters: List<String>
        get() = getMetadataList { it.screenWriters }

    override val audioLanguages: List<String>
        get() = getSelectedSource()?.audioLanguages ?: super.audioLanguages

    override val subtitleLanguages: List<String>
        get() = getSelectedSource()?.subtitleLanguages ?: super.subtitleLanguages

    override val countries: List<String>
        get() = getMetadataList { it.countries }

    override val slug: String
        get() = getMetadataString { it.slug }

    // Zapis jest ignorowany; wartość zawsze pochodzi ze źródeł
    override var previewDataUrl: String
        get() = getMetadataString { it.previewDataUrl }
        set(value) {}

    fun hasDvbSource(): Boolean {
        return liveSources.any { it.type == Type.DVB_LIVE }
    }

    fun hasOttSource(): Boolean {
        return liveSources.any { it.type == Type.OTT_LIVE }
    }

    fun selectOttSource() {
        // If no source has type OTT_LIVE, the index becomes -1 and all delegating getters return
        // base placeholders until another source is selected.
        selectedSource = liveSources.indexOfFirst { it.type == Type.OTT_LIVE }
    }

    fun selectDvbSource() {
        selectedSource = liveSources.indexOfFirst { it.type == Type.DVB_LIVE }
    }

    /**
     * Filters by runtime class OttLive, whereas hasOttSource and selectOttSource test the type
     * field.
     */
    fun getOttSourceIds(): List<Int> {
        return liveSources
            .filterIsInstance<OttLive>()
            .map { it.id }
    }

    /**
     * DvbLive ids are Int and are widened to Long here.
     */
    fun getDvbSourceIds(): List<Long> {
        return liveSources
            .filterIsInstance<DvbLive>()
            .map { it.id.toLong() }
    }

    /**
     * For an empty list, or a list holding both kinds, isDvbOnly and isOttOnly are both false.
     */
    fun isDvbOnly(): Boolean = hasDvbSource() && !hasOttSource()

    fun isOttOnly(): Boolean = hasOttSource() && !hasDvbSource()

    /**
     * toList returns a new list, so callers cannot change the grouped sources through it.
     */
    fun getAllSources(): List<Live> = liveSources.toList()

    /**
     * Tries the selected source first, then scans all sources in list order. Example: selected
     * title "" and second source title "News" gives "News". If every source has only null or
     * default values, default is returned.
     */
    private fun <T> getMetadata(selector: (Live) -> T?, default: T): T {
        val source = getSelectedSource()
        return if (source != null) {
            val v = selector(source)
            // Equality with default treats "", 0, empty lists, Category.EMPTY and Deeplink.Unknown
            // as absent, not just null.
            if (v != null && v != default) v
            else liveSources.map(selector).firstOrNull { it != null && it != default } ?: default
        } else {
            liveSources.map(selector).firstOrNull { it != null && it != default } ?: default
        }
    }

    /**
     * Text metadata use the empty string as the "absent" value.
     */
    private fun getMetadataString(selector: (Live) -> String?): String =
        getMetadata(selector, "")

    /**
     * List metadata use an empty list as the "absent" value, so a source with an empty list defers
     * to the next source.
     */
    private fun <T> getMetadataList(selector: (Live) -> List<T>?): List<T> =
        getMetadata(selector, emptyList())
}
