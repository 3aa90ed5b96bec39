/*
 * Builds a Programme domain object from an item pojo and fills most absent fields with fixed
 * defaults, while provider and production stay null when absent. Images, display schedules and the
 * splash screen go through the shared helpers in IxdaDorItemConverter. Genres, main category,
 * provider, production and the app link each go through their own converter.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import org.threeten.bp.Duration
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * The type is always OTT_PROGRAMME, whatever the pojo's own type says. dvbLiveId is always -123,
 * and ottRecordingId is also -123 when programRecordingId is missing. A duration that is present
 * is used as it is, even when since and till would give a different value. Directors, actors,
 * scriptwriters and countries drop entries whose name or code is null. Without a live channel,
 * ottLiveId is 0 and ottLiveTitle is empty. A missing catchupTill becomes the MIN date, so, unlike
 * till, it compares as already past against any current time.
 */
object ProgrammeConverter : Converter<Nothing, IxdaDorItemPojo, Programme> {

    /**
     * A missing id or programRecordingId becomes -123. When duration is absent it is worked out
     * from the raw since/till as whole seconds: for example, a 10:00 to 11:30 slot gives 5,400,000
     * ms, which becomes 5400; with since or till missing too it is 0. Missing since/till fields
     * default to the MIN/MAX dates, which gives an open-ended schedule.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo) = Programme(
        id = pojo.id ?: -123,
        type = IxdaDorItem.Type.OTT_PROGRAMME,
        title = pojo.title ?: "",
        since = pojo.since ?: ZonedDateTimeMIN,
        till = pojo.till ?: ZonedDateTimeMAX,
        originalTitle = pojo.originalTitle ?: "",
        duration = pojo.duration ?: if (pojo.since == null || pojo.till == null) 0 else Duration.between(pojo.since, pojo.till).toMillis()
            .toInt() / 1000,
        rating = pojo.rating ?: 0,
        lead = pojo.lead ?: "",
        displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojo),
        coverImageUri = pojo.getCoverImageUri(),
        bigBgImageUri = pojo.getBigBgImageUri(),
        hasAudio = pojo.hasAudio ?: false,
        hasVideo = pojo.hasVideo ?: false,
        genres = pojo.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
        mainCategory = pojo.mainCategory?.let { MainCategoryConverter.pojoToDomain(it) }
            ?: Category.EMPTY,
        isEventProgramme = pojo.isEvent ?: false,
        logoImageUri = pojo.getLogoImageUri(),
        verticalCoverImageUri = pojo.getVerticalCoverImageUri(),
        shareUrl = pojo.shareUrl ?: "",
        urlApp = DeeplinkConverter.pojoToDomain(pojo.urlApp ?: ""),
        description = pojo.description ?: "",
        year = pojo.year ?: 0,
        directors = pojo.directors?.mapNotNull { it.name } ?: emptyList(),
        actors = pojo.actors?.mapNotNull { it.name } ?: emptyList(),
        provider = pojo.provider?.let { ProductProviderConverter.pojoToDomain(it) },
        production = pojo.production?.let { ProductProductionConverter.pojoToDomain(it) },
        originals = pojo.originals ?: false,
        onlyOnTvPlayPremium = pojo.onlyOnTvPlayPremium ?: false,
        specialOffer = pojo.specialOffer ?: false,
        countries = pojo.countries?.mapNotNull { it.code } ?: emptyList(),
        screenWriters = pojo.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        slug = pojo.slug ?: "",
        categoryType = pojo.type_.name,
        categoryTypeDestination = pojo.categoryType.name,
        ottLiveId = pojo.live?.id ?: 0,
        ottLiveTitle = pojo.live?.title ?: "",
        ottRecordingId = pojo.programRecordingId ?: -123,
        dvbLiveId = -123L,
        streamLocation = StreamLocation.fromString(pojo.streamLocation),
        splashScreen = pojo.splashScreen.toType(),
        liveProgramme = pojo.liveProgramme ?: false,
        catchupTill = pojo.catchupTill ?: ZonedDateTimeMIN,
        hasTrailer = pojo.hasTrailer ?: false
    )
}
