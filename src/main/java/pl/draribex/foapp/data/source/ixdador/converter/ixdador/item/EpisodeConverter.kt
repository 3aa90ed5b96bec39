/*
 * Builds an Episode domain object from a backend item pojo, substituting defaults for missing
 * values and reading series data from the nested season and its serial. Genres, category,
 * deeplink, provider, production and payment schedules are handed to their own converters.
 * pojoToDomain must finish the Episode before it sets nextEpisode, because nextEpisodePojoToDomain
 * produces the next episode as a copy of that finished object with only the per-episode fields
 * replaced.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.GenreConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProductionConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription.ProductProviderConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.NextEpisodePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.ConverterHelper
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Maps a IxdaDorItemPojo to an Episode, filling every absent field with a neutral default (empty
 * string, 0, false, empty list, or MIN/MAX dates) so the domain model never holds nulls except
 * provider, production and the payable dates.
 */
object EpisodeConverter : Converter<Nothing, IxdaDorItemPojo, Episode> {
    /**
     * Each nullable pojo field collapses in one pass into a constructor argument. List fields drop
     * entries whose name or code is null through mapNotNull. When the serial has no 16x9 mini
     * image, the cover image is reused. The bookmark threshold takes
     * bookmarkWatchedMinimumDuration when present, otherwise one less than duration, otherwise 0,
     * so an item with duration 1800 and no threshold field gets 1799.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo): Episode {
        // Kept in a local rather than returned directly, since the next-episode copy below needs
        // this exact instance as its template.
        val episode = Episode(
            // -123 marks an item without an id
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
            episodeNumber = pojo.episodeNumber ?: 0,
            hasAudio = pojo.hasAudio ?: false,
            hasVideo = pojo.hasVideo ?: false,
            stripes = pojo.stripesDescriptionUrl?.let { it.addHttpsSchemeIfNeeded() }.orEmpty(),
            streamLocation = StreamLocation.fromString(pojo.streamLocation),
            splashScreen = pojo.splashScreen.toType(),
            seasonId = pojo.season?.id ?: 0,
            serialId = pojo.season?.serial?.id ?: 0,
            productSeasonNumber = ConverterHelper.firstNotEmpty(pojo.season?.seasonNumber, pojo.seasonNumber, default = 0),
            imageUri16x9 = pojo.season?.serial?.images?.getMini16x9ImageUri() ?: pojo.getCoverImageUri(),
            seriesTitle = pojo.season?.serial?.title.orEmpty(),
            seriesOriginalTitle = pojo.season?.serial?.originalTitle.orEmpty(),
            showSeasonNumber = pojo.season?.serial?.showSeasonNumber ?: false,
            showEpisodeNumber = pojo.season?.serial?.showEpisodeNumber ?: false,
            genres = pojo.genres?.map { GenreConverter.pojoToDomain(it) } ?: emptyList(),
            isEvent = pojo.isEvent ?: false,
            verticalCoverImageUri = pojo.getVerticalCoverImageUri(),
            shareUrl = pojo.shareUrl.orEmpty(),
            deeplink = DeeplinkConverter.pojoToDomain(pojo.urlApp.orEmpty()),
            description = pojo.description.orEmpty(),
            productionYear = pojo.year ?: 0,
            category = pojo.mainCategory?.let(MainCategoryConverter::pojoToDomain) ?: Category.EMPTY,
            logoImageUri = pojo.getLogoImageUri(),
            hasTrailer = pojo.hasTrailer ?: false,
            directors = pojo.directors?.mapNotNull { it.name } ?: emptyList(),
            actors = pojo.actors?.mapNotNull { it.name } ?: emptyList(),
            provider = pojo.provider?.let { ProductProviderConverter.pojoToDomain(it) },
            production = pojo.production?.let { ProductProductionConverter.pojoToDomain(it) },
            payableSince = pojo.payableSince,
            payableTill = pojo.payableTill,
            paymentSchedules = pojo.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList(),
            isPremierItem = pojo.originals ?: false,
            onlyOnTvPlayPremium = pojo.onlyOnTvPlayPremium ?: false,
            onlyOnDisneyPlus = pojo.specialOffer ?: false,
            loginRequired = pojo.loginRequired ?: false,
            countries = pojo.countries?.mapNotNull { it.code } ?: emptyList(),
            scriptwriters = pojo.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages = pojo.audioLanguages?.mapNotNull { it.name } ?: emptyList(),
            subtitlesLanguages = pojo.subtitleLanguages?.mapNotNull { it.name } ?: emptyList(),
            slug = pojo.slug.orEmpty(),
            ixdaDorItemType = pojo.type_.name,
            ixdaDorItemCategoryType = pojo.categoryType.name,
            minimumBookmarkWatchedDuration = pojo.bookmarkWatchedMinimumDuration ?: pojo.duration?.minus(1) ?: 0
        )

        // Null when the pojo carries no next episode. The copy keeps the current episode's series
        // data, images and category but replaces the id, title, lead and numbers. Its bookmark
        // threshold always comes from its own duration minus one, so a duration of 2400 gives 2399
        // even when the current item sent an explicit threshold. A missing seasonId falls back to
        // the current episode's season.
        episode.nextEpisode = pojo.nextEpisode?.let { nextEpisodePojoToDomain(it, episode) }
        return episode
    }

    // The next episode shares the current episode's data, overriding only its own details
    private fun nextEpisodePojoToDomain(pojo: NextEpisodePojo, episode: Episode) = episode.copy(
        id = pojo.id ?: 0,
        title = pojo.title.orEmpty(),
        lead = pojo.lead.orEmpty(),
        duration = pojo.duration ?: 0,
        minimumBookmarkWatchedDuration = pojo.duration?.minus(1) ?: 0,
        seasonId = pojo.seasonId ?: episode.seasonId,
        episodeNumber = pojo.episodeNumber ?: 0,
        productSeasonNumber = pojo.episodeSeasonNumber ?: 0
    )
}
