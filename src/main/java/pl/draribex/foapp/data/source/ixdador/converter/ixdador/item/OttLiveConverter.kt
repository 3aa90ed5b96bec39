/*
 * Turns an IxdaDorItemPojo into an OttLive domain object, returned as Live, and fills each absent
 * pojo field with a neutral default so most domain fields are never null. Nested parts are handed
 * to their own converters: genres, main category, provider, production, deep link and payment
 * schedules. Display schedules come from IxdaDorItemConverter.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Holds no state, so each call depends only on the pojo it is given.
 */
object OttLiveConverter : Converter<Nothing, IxdaDorItemPojo, Live> {
    /**
     * Callers see the result as Live, but it is always an OttLive built in this one constructor
     * expression.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo): Live {
        // Defaults are empty strings, zero numbers, false booleans and empty lists, except
        // visibleOnEpg, which becomes true; missing since and till take ZonedDateTimeMIN and
        // ZonedDateTimeMAX. groupingName tries dvbGroupingName, then title, then empty. Actors,
        // directors, screenWriters and countries use mapNotNull and drop entries without a name or
        // code, while genres and paymentSchedules convert every entry. provider, production,
        // payableSince and payableTill stay null when absent. A missing urlApp still reaches
        // DeeplinkConverter, as an empty string.
        return OttLive(
            id = pojo.id ?: -123,
            title = pojo.title ?: "",
            groupingName = pojo.dvbGroupingName ?: pojo.title ?: "",
            since = pojo.since ?: ZonedDateTimeMIN,
            till = pojo.till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojo),
            originalTitle = pojo.originalTitle ?: "",
            duration = pojo.duration ?: 0,
            rating = pojo.rating ?: 0,
            lead = pojo.lead ?: "",
            hasAudio = pojo.hasAudio ?: false,
            hasVideo = pojo.hasVideo ?: false,
            description = pojo.description ?: "",
            coverImageUri = pojo.getCoverImageUri(),
            bigBgImageUri = pojo.getBigBgImageUri(),
            shareUrl = pojo.shareUrl ?: "",
            genres = pojo.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
            logoImageUri = pojo.getLogoImageUri(),
            actors = pojo.actors?.mapNotNull { it.name } ?: emptyList(),
            directors = pojo.directors?.mapNotNull { it.name } ?: emptyList(),
            screenWriters = pojo.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            isEventProgramme = pojo.isEvent ?: false,
            verticalCoverImageUri = pojo.getVerticalCoverImageUri(),
            urlApp = DeeplinkConverter.pojoToDomain(pojo.urlApp ?: ""),
            year = pojo.year ?: 0,
            splashScreen = pojo.splashScreen.toType(),
            mainCategory = pojo.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) }
                ?: Category.EMPTY,
            countries = pojo.countries?.mapNotNull { it.code } ?: emptyList(),
            originals = pojo.originals ?: false,
            onlyOnTvPlayPremium = pojo.onlyOnTvPlayPremium ?: false,
            specialOffer = pojo.specialOffer ?: false,
            previewDataUrl = pojo.stripesDescriptionUrl
                ?.let { it.addHttpsSchemeIfNeeded() }
                ?: "",
            streamLocation = StreamLocation.fromString(pojo.streamLocation),
            hasTrailer = pojo.hasTrailer ?: false,
            loginRequired = pojo.loginRequired ?: false,
            visibleOnEpg = pojo.visibleOnEpg ?: true,
            slug = pojo.slug ?: "",
            categoryType = pojo.type_.name,
            categoryTypeDestination = pojo.categoryType.name,
            startOver = pojo.startOver ?: false,
            provider = pojo.provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = pojo.production?.let { ProductProductionConverter.pojoToDomain(it) },
            payableSince = pojo.payableSince,
            payableTill = pojo.payableTill,
            paymentSchedules = pojo.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) }
                ?: emptyList(),
            liveProgrammeIndicatorDisabled = pojo.liveProgrammeIndicatorDisabled ?: false
        )
    }
}
