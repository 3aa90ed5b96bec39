/*
 * Builds the domain Clip from an IxdaDorItemPojo received from the service. Only pojoToDomain has
 * its own logic; the other conversion directions forward to Converter's default implementations,
 * and Void? stands in the entity slot. Nested parts of the pojo go to their own converters:
 * genres, main category, deeplink, provider and production. Display schedules come from
 * IxdaDorItemConverter. Missing values become fixed defaults, so the resulting Clip carries almost
 * no nulls.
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
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

object ClipConverter : Converter<Void?, IxdaDorItemPojo, Clip> {

    /**
     * These overrides add nothing of their own and call the Converter interface defaults, so all
     * real work sits in pojoToDomain.
     */
    override fun domainToEntity(clip: Clip): Void? = super.domainToEntity(clip)
    override fun domainToPojo(clip: Clip): IxdaDorItemPojo = super.domainToPojo(clip)
    override fun entityToDomain(v: Void?): Clip? = super.entityToDomain(v)
    override fun pojoListToEntityList(list: List<IxdaDorItemPojo>): List<Void?> =
        super.pojoListToEntityList(list)

    override fun pojoToEntity(pojo: IxdaDorItemPojo): Void? = super.pojoToEntity(pojo)

    /**
     * Inside with(pojo) bare names read pojo fields, and the image getters are extensions called
     * on the pojo itself.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo): Clip = with(pojo) {
        // A missing since or till falls back to ZonedDateTimeMIN or ZonedDateTimeMAX, which leaves
        // that end of the availability window open. A missing id, related item id, series id or
        // season id becomes -123. Lists that are null become empty, and mapNotNull also drops
        // entries with no name or code. For example, actors [a, null-named b] yields [a]. A null
        // urlApp is replaced by "" before DeeplinkConverter sees it. relatedSeasonNumber uses
        // clipRelatedSeason's number first, then parentProduct's season number, and otherwise
        // stays null. payableSince, payableTill, provider, production and relatedEpisodeNumber
        // keep null when absent.
        Clip(
            id = id ?: -123,
            title = title ?: "",
            since = since ?: ZonedDateTimeMIN,
            till = till ?: ZonedDateTimeMAX,
            displaySchedules = IxdaDorItemConverter.getDisplaySchedulesForPojoModel(pojo),
            isEventProgramme = isEvent ?: false,
            hasAudio = hasAudio ?: false,
            hasVideo = hasVideo ?: false,
            rating = rating ?: 0,
            hasTrailer = hasTrailer ?: false,
            previewDataUrl = stripesDescriptionUrl?.addHttpsSchemeIfNeeded() ?: "",
            streamLocation = StreamLocation.fromString(streamLocation),
            splashScreen = splashScreen.toType(),
            originalTitle = originalTitle ?: "",
            duration = duration ?: 0,
            lead = lead ?: "",
            description = description ?: "",
            verticalCoverImageUri = this.getVerticalCoverImageUri(),
            logoImageUri = this.getLogoImageUri(),
            coverImageUri = this.getCoverImageUri(),
            bigBgImageUri = this.getBigBgImageUri(),
            genres = genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
            mainCategory = mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
            shareUrl = shareUrl ?: "",
            urlApp = DeeplinkConverter.pojoToDomain(urlApp ?: ""),
            year = year ?: 0,
            actors = actors?.mapNotNull { it.name } ?: emptyList(),
            directors = directors?.mapNotNull { it.name } ?: emptyList(),
            provider = provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = production?.let { ProductProductionConverter.pojoToDomain(it) },
            originals = originals ?: false,
            onlyOnTvPlayPremium = onlyOnTvPlayPremium ?: false,
            specialOffer = specialOffer ?: false,
            payableSince = payableSince,
            payableTill = payableTill,
            paymentSchedules = paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            loginRequired = loginRequired ?: false,
            countries = countries?.mapNotNull { it.code } ?: emptyList(),
            screenWriters = scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages = audioLanguages?.mapNotNull { it.name } ?: emptyList(),
            subtitleLanguages = subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
            slug = slug ?: "",
            categoryType = type_.name,
            categoryTypeDestination = categoryType.name,
            relatedItemId = clipRelatedId ?: -123,
            relatedItemType = clipRelatedItemType?.toDomain() ?: IxdaDorItem.Type.NOT_KNOWN,
            relatedSerialId = clipRelatedSeries?.id ?: -123,
            relatedSeasonNumber = clipRelatedSeason?.number ?: parentProduct?.season?.seasonNumber,
            relatedEpisodeNumber = clipRelatedEpisode?.number,
            relatedSeasonId = clipRelatedSeasonId ?: -123,
        )
    }
}
