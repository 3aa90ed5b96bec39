package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo

/**
 * One item of the API (vod, serial, season, episode, live, programme, section, banner...), read by
 * IxdaDorItemPojoJsonAdapter; every property has a default, so NextEpisodePojo can extend it.
 */
@JsonClass(generateAdapter = true)
open class IxdaDorItemPojo(
    val id: Int? = null,
    val title: String? = null,
    val originalTitle: String? = null,
    @Json(name = "dvb") val dvbGroupingName: String? = null,
    val lead: String? = null,
    val description: String? = null,
    val rating: Int? = null,
    val duration: Int? = null,
    val type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,
    val type_: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,
    val categoryType: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,
    val parentProduct: IxdaDorItemPojo? = null,
    @Json(name = "event") val isEvent: Boolean? = null,
    val since: ZonedDateTime? = null,
    val till: ZonedDateTime? = null,
    val logos: ImageSetPojo? = null,
    val images: ImageSetPojo? = null,
    val mainCategory: MainCategoryPojo? = null,
    val genres: List<GenrePojo>? = null,
    val displaySchedules: List<DisplaySchedulePojo>? = null,
    val shareUrl: String? = null,
    val urlApp: String? = null,
    val paymentSchedules: List<PaymentSchedulesPojo>? = null,
    val payableSince: ZonedDateTime? = null,
    val payableTill: ZonedDateTime? = null,
    val year: Int? = null,
    val loginRequired: Boolean? = null,
    val artworks: ImageSetPojo? = null,
    @Json(name = "audio") val hasAudio: Boolean? = null,
    @Json(name = "video") val hasVideo: Boolean? = null,
    @Json(name = "trailer") val hasTrailer: Boolean? = null,
    val countries: List<CountryPojo>? = null,
    val slug: String? = null,
    var season: ProductSeasonPojo? = null,
    val nextEpisode: NextEpisodePojo? = null,
    val actors: List<ProductActorPojo>? = null,
    val provider: ProductProviderPojo? = null,
    val production: ProductProductionPojo? = null,
    val scriptwriters: List<ProductScriptWriterPojo>? = null,
    val directors: List<ProductDirectorPojo>? = null,
    val originals: Boolean? = null,
    val onlyOnTvPlayPremium: Boolean? = null,
    val specialOffer: Boolean? = null,
    val bookmarkWatchedMinimumDuration: Int? = null,
    @Json(name = "episode") val episodeNumber: Int? = null,
    val visibleOnEpg: Boolean? = null,
    val catchupTill: ZonedDateTime? = null,
    val programRecordingId: Int? = null,
    val streamLocation: String? = null,
    val splashScreen: SplashScreenPojo? = null,
    val live: ProgrammeLivePojo? = null,
    @Json(name = "number") val seasonNumber: Int? = null,
    @Json(name = "display") val seasonDisplayNumber: String? = null,
    val layout: SectionLayoutPojo = SectionLayoutPojo.NOT_DEFINED,
    val contentType: SectionContentTypePojo = SectionContentTypePojo.NOT_DEFINED,
    val autoplay: Boolean? = null,
    val elements: List<SectionElementPojo> = emptyList(),
    @Json(name = "previewUrl") val stripesDescriptionUrl: String? = null,
    val audioLanguages: List<ProductLanguagePojo>? = null,
    val subtitleLanguages: List<ProductLanguagePojo>? = null,
    @Json(name = "relatedSeasonId") val clipRelatedSeasonId: Int? = null,
    @Json(name = "relatedProductId") val clipRelatedId: Int? = null,
    @Json(name = "relatedProductItemType") val clipRelatedItemType: IxdaDorItemTypePojo? = null,
    @Json(name = "relatedEpisodeDto") val clipRelatedEpisode: ClipRelatedEpisodePojo? = null,
    @Json(name = "relatedSeriesDto") val clipRelatedSeries: ClipRelatedSeriesPojo? = null,
    @Json(name = "relatedSeasonDto") val clipRelatedSeason: ClipRelatedSeasonPojo? = null,
    val showSeasonNumber: Boolean? = null,
    val showEpisodeNumber: Boolean? = null,
    val level: String? = null,
    val label: String? = null,
    val viewAllLabel: String? = null,
    val startOver: Boolean? = null,
    val liveProgrammeIndicatorDisabled: Boolean? = null,
    val liveProgramme: Boolean? = null
) {

    /** The live channel a programme belongs to. */
    @JsonClass(generateAdapter = true)
    data class ProgrammeLivePojo(
        val id: Int? = null,
        val title: String? = null
    )
}
