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
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps a IxdaDorItemPojo onto the domain Serial. Only the pojo-to-domain direction is defined
 * here, and the second type argument is Void.
 */
object SerialConverter : Converter<Nothing, IxdaDorItemPojo, Serial> {

    /**
     * Missing scalars fall back to defaults instead of failing. A null id becomes -123, null
     * strings become "", null flags become false, and null numbers become 0. A null since or till
     * becomes ZonedDateTimeMIN or ZonedDateTimeMAX, so the item's window has no bound on that
     * side. Null lists become empty lists. A null provider or production stays null, and a null
     * mainCategory becomes Category.EMPTY. Only payableSince and payableTill are passed through
     * unchanged, nulls included.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo): Serial =
        Serial(
            id = pojo.id ?: -123,
            title = pojo.title ?: "",
            since = pojo.since ?: ZonedDateTimeMIN,
            till = pojo.till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojo),
            originalTitle = pojo.originalTitle ?: "",
            duration = pojo.duration ?: 0,
            lead = pojo.lead ?: "",
            description = pojo.description ?: "",
            verticalCoverImageUri = pojo.getVerticalCoverImageUri(),
            shareUrl = pojo.shareUrl ?: "",
            urlApp = DeeplinkConverter.pojoToDomain(pojo.urlApp ?: ""),
            year = pojo.year ?: 0,
            logoImageUri = pojo.getLogoImageUri(),
            coverImageUri = pojo.getCoverImageUri(),
            bigBgImageUri = pojo.getBigBgImageUri(),
            genres = pojo.genres?.map {
                // Each genre element is converted as is. The actor, director, country,
                // scriptwriter and language lists below use mapNotNull instead, so entries whose
                // name or code is null are dropped rather than kept as nulls.
                GenreConverter.pojoToDomain(it)
            } ?: emptyList(),
            actors = pojo.actors?.mapNotNull { it.name } ?: emptyList(),
            directors = pojo.directors?.mapNotNull { it.name } ?: emptyList(),
            provider = pojo.provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = pojo.production?.let { ProductProductionConverter.pojoToDomain(it) },
            mainCategory = pojo.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
            isEventProgramme = pojo.isEvent ?: false,
            hasTrailer = pojo.hasTrailer ?: false,
            hasAudio = pojo.hasAudio ?: false,
            hasVideo = pojo.hasVideo ?: false,
            rating = pojo.rating ?: 0,
            previewDataUrl = pojo.stripesDescriptionUrl?.addHttpsSchemeIfNeeded() ?: "",
            streamLocation = StreamLocation.fromString(pojo.streamLocation),
            splashScreen = pojo.splashScreen.toType(),
            originals = pojo.originals ?: false,
            onlyOnTvPlayPremium = pojo.onlyOnTvPlayPremium ?: false,
            specialOffer = pojo.specialOffer ?: false,
            payableSince = pojo.payableSince,
            payableTill = pojo.payableTill,
            paymentSchedules = pojo.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            loginRequired = pojo.loginRequired ?: false,
            countries = pojo.countries?.mapNotNull { it.code } ?: emptyList(),
            screenWriters = pojo.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages = pojo.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
            subtitleLanguages = pojo.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
            slug = pojo.slug ?: "",
            categoryType = pojo.type_.name,
            categoryTypeDestination = pojo.categoryType.name,
            showSeasonNumber = pojo.showSeasonNumber ?: false,
        )
}
