/*
 * Maps one item pojo onto a Banner in a single stateless expression, so calls can come in any
 * order. Nested parts go to sibling converters: genres, production, provider, main category and
 * the app deeplink. Image URIs come from getters on the pojo itself, and display schedules are
 * computed by IxdaDorItemConverter from the same pojo.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Banner
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Converts a IxdaDorItemPojo into a Banner and never fails on missing fields: each nullable
 * field falls back to a neutral value, so an absent id becomes -123, absent dates open the window
 * to the widest range, and absent flags become false.
 */
object BannerConverter : Converter<Nothing, IxdaDorItemPojo, Banner> {

    /**
     * Lists are filtered, not just defaulted: directors, actors, writers and languages drop
     * entries with a null name, and countries drop entries with a null code. For example, actors
     * [A, no name, B] become ["A", "B"]. Production and provider stay null when absent, while
     * mainCategory falls back to Category.EMPTY. A missing urlApp is passed to DeeplinkConverter
     * as an empty string, and the preview URL goes through addHttpsSchemeIfNeeded before
     * defaulting to "". The two category fields read .name directly, with no null fallback.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo) = Banner(
        id = pojo.id ?: -123,
        title = pojo.title.orEmpty(),
        since = pojo.since ?: ZonedDateTimeMIN,
        till = pojo.till ?: ZonedDateTimeMAX,
        displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojo),
        originalTitle = pojo.originalTitle.orEmpty(),
        duration = pojo.duration ?: 0,
        rating = pojo.rating ?: 0,
        lead = pojo.lead.orEmpty(),
        coverImageUri = pojo.getCoverImageUri(),
        bigBgImageUri = pojo.getBigBgImageUri(),
        hasAudio = pojo.hasAudio ?: false,
        hasVideo = pojo.hasVideo ?: false,
        previewDataUrl = pojo.stripesDescriptionUrl?.addHttpsSchemeIfNeeded() ?: "",
        streamLocation = StreamLocation.fromString(pojo.streamLocation),
        splashScreen = pojo.splashScreen.toType(),
        genres = pojo.genres?.map(GenreConverter::pojoToDomain) ?: emptyList(),
        isEventProgramme = pojo.isEvent ?: false,
        verticalCoverImageUri = pojo.getVerticalCoverImageUri(),
        shareUrl = pojo.shareUrl.orEmpty(),
        urlApp = DeeplinkConverter.pojoToDomain(pojo.urlApp.orEmpty()),
        description = pojo.description.orEmpty(),
        production = pojo.production?.let { ProductProductionConverter.pojoToDomain(it) },
        provider = pojo.provider?.let { ProductProviderConverter.pojoToDomain(it) },
        year = pojo.year ?: 0,
        mainCategory = pojo.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
        logoImageUri = pojo.getLogoImageUri(),
        hasTrailer = pojo.hasTrailer ?: false,
        directors = pojo.directors.orEmpty().mapNotNull { it.name },
        actors = pojo.actors.orEmpty().mapNotNull { it.name },
        originals = pojo.originals ?: false,
        onlyOnTvPlayPremium = pojo.onlyOnTvPlayPremium ?: false,
        specialOffer = pojo.specialOffer ?: false,
        countries = pojo.countries.orEmpty().mapNotNull { it.code },
        screenWriters = pojo.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        audioLanguages = pojo.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
        subtitleLanguages = pojo.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
        slug = pojo.slug.orEmpty(),
        categoryType = pojo.type_.name,
        categoryTypeDestination = pojo.categoryType.name
    )

}
