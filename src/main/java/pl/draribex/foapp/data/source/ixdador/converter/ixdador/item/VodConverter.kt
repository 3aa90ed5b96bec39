/*
 * Builds a Vod domain object from one item pojo in a single expression, copying scalar fields with
 * fallbacks and passing nested parts to other converters: genres, main category, provider and
 * production to their converters, payment schedules to paymentSchedulesPojoToDomain, display
 * schedules to IxdaDorItemConverter and the app link to DeeplinkConverter. Image URIs come from
 * getter extensions on the pojo. The object keeps no state, so calls can run in any order.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps a IxdaDorItemPojo to a Vod and never throws on missing optional fields: each absent value
 * is replaced by a neutral default (empty string, 0, false, empty list or Category.EMPTY). The
 * provider, production, payableSince and payableTill fields are the ones passed through as null.
 */
object VodConverter : Converter<Nothing, IxdaDorItemPojo, Vod> {
    /**
     * The id falls back to -123 rather than 0, and a missing since or till widens to
     * ZonedDateTimeMIN or ZonedDateTimeMAX, so an item without bounds covers the whole time range.
     * People, language and country lists use mapNotNull, which drops entries with no name or code:
     * three directors with one unnamed give two names. Genres use map, so each genre pojo yields
     * exactly one domain genre.
     */
    override fun pojoToDomain(item: IxdaDorItemPojo): Vod {
        // For bookmarkWatchedMinimumDuration, no minimum and a duration of 120 give 119, and with
        // neither value set the result is 0. The preview URL gets an https scheme added when
        // needed and is blank when absent. A missing app link is still passed to
        // DeeplinkConverter, as an empty string. The two category fields take the name of
        // item.type_ and item.categoryType, which are read without null handling.
        return Vod(
            id = item.id ?: -123,
            title = item.title.orEmpty(),
            since = item.since ?: ZonedDateTimeMIN,
            till = item.till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(item),

            originalTitle = item.originalTitle ?: "",
            duration = item.duration ?: 0,
            rating = item.rating ?: 0,
            lead = item.lead ?: "",
            description = item.description ?: "",

            verticalCoverImageUri = item.getVerticalCoverImageUri(),
            coverImageUri = item.getCoverImageUri(),
            logoImageUri = item.getLogoImageUri(),
            bigBgImageUri = item.getBigBgImageUri(),

            hasAudio = item.hasAudio ?: false,
            hasVideo = item.hasVideo ?: false,
            previewDataUrl = item.stripesDescriptionUrl?.addHttpsSchemeIfNeeded() ?: "",
            streamLocation = StreamLocation.fromString(item.streamLocation),
            splashScreen = item.splashScreen.toType(),
            hasTrailer = item.hasTrailer ?: false,

            isEventProgramme = item.isEvent ?: false,

            genres = item.genres?.map { GenreConverter.pojoToDomain(it) }.orEmpty(),
            mainCategory = item.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,

            directors = item.directors?.mapNotNull { it.name } ?: emptyList(),
            actors = item.actors?.mapNotNull { it.name } ?: emptyList(),
            screenWriters = item.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages = item.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
            subtitleLanguages = item.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
            provider = item.provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = item.production?.let { ProductProductionConverter.pojoToDomain(it) },

            originals = item.originals ?: false,
            onlyOnTvPlayPremium = item.onlyOnTvPlayPremium ?: false,
            specialOffer = item.specialOffer ?: false,
            loginRequired = item.loginRequired ?: false,

            payableSince = item.payableSince,
            payableTill = item.payableTill,
            paymentSchedules = item.paymentSchedules?.map(::paymentSchedulesPojoToDomain) ?: listOf(),

            year = item.year ?: 0,
            countries = item.countries?.mapNotNull { it.code } ?: emptyList(),

            shareUrl = item.shareUrl.orEmpty(),
            urlApp = DeeplinkConverter.pojoToDomain(item.urlApp.orEmpty()),
            slug = item.slug ?: "",
            // Falls back to one less than the duration when no minimum is given
            bookmarkWatchedMinimumDuration = item.bookmarkWatchedMinimumDuration ?: ((item.duration?.minus(1)) ?: 0),

            categoryType = item.type_.name,
            categoryTypeDestination = item.categoryType.name,
        )
    }

}
