/*
 * Fetches catalogue data (items, OTT lives, programme guides, products, seasons, episodes,
 * recommendations, VOD pages, clips and keyword searches) from IxdaDorRemoteService and turns the
 * returned pojos into domain models through converters and the small closure objects beside this
 * class. Every request chain is subscribed on the io scheduler and passed through
 * mapNetworkExceptions, so callers get domain objects or mapped errors. getProduct sends the two
 * DVB types to DvbRepo and every other supported type to the remote service. Programme guide
 * results are the only cached data: an in-memory LRU of ten soft-referenced entries, keyed by
 * channel ids and time range, each valid for one hour.
 */
package pl.draribex.foapp.data.source.ixdador

import android.os.SystemClock
import android.util.LruCache
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.ref.SoftReference
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.OttLiveConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SectionConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.BANNER
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.CLIP
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.DVB_LIVE
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.DVB_PROGRAMME
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.EPISODE
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.NOT_KNOWN
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.OTT_LIVE
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.OTT_PROGRAMME
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.SERIAL
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type.VOD
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import timber.log.Timber

/**
 * Minute precision with a numeric offset: 14:05:59 at offset +01:00 formats as 14:05+0100, so
 * seconds and nanoseconds never reach the server.
 */
internal val OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")

/**
 * Keeps no per-call state except programmesCache, which is shared by every call to
 * getProgrammesForOttLives on this instance.
 */
class IxdaDorItemRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val dvbRepo: DvbRepo,
) : IxdaDorItemRepo {

    override fun getItemById(id: Int): Single<Item> =
        ixdaDorRemoteService.getItem(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(IxdaDorItemRepoImplGetItemByIdClosure)

    // With kidsOnly false every OTT live is returned; with true the lives are collected from the
    // kids sections instead.
    override fun getAllOttLives(kidsOnly: Boolean): Observable<List<Live>> {
        return if (!kidsOnly) {
            ixdaDorRemoteService.getAllLives()
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map { pojoList -> OttLiveConverter.pojoListToDomainList(pojoList) }
        } else {
            ixdaDorRemoteService.getSectionsByLabel(KIDS_LIVE_TV_CATEGORY_LABEL, true)
                .mapNetworkExceptions()
                .subscribeOn(Schedulers.io())
                .map { pojoList ->
                    val sections = SectionConverter.pojoListToDomainList(pojoList)
                    val lives = mutableListOf<Live>()
                    // Only sections with the EPG_FULL layout contribute, and lives are appended in
                    // section order; a live that appears in two such sections is added twice.
                    sections.filter { it.layoutType == Section.LayoutType.EPG_FULL }.forEach { section ->
                        lives.addAll(
                            section.items
                                .filterIsInstance<Live>()
                        )
                    }
                    // Copies into a read-only list, so callers cannot change the buffer built
                    // above.
                    lives.toList()
                }
        }
    }

    override fun getProgrammesForOttLives(
        ids: List<Int>,
        since: ZonedDateTime,
        till: ZonedDateTime
    ): Single<List<Programme>> {
        // An empty id list makes no request and stores nothing in the cache.
        if (ids.isEmpty())
            return Single.just(listOf())

        // Key equality comes from the data class: ids [1, 2] and [2, 1] make different keys, and
        // times equal only to the minute are also distinct keys, even though both send the same
        // request.
        val cacheKey = ProgrammesCacheKey(ids, since, till)
        val programmesCacheValue = cacheKey.getProgrammesFromCache()
        val cachedProgrammes = programmesCacheValue?.programmeList

        // A cache hit is emitted at once on the subscriber's thread, with no io scheduler and no
        // network call.
        return if (cachedProgrammes != null) {
            Timber.d("getProgrammesForOttLives - from memory cache")
            Single.just(cachedProgrammes)
        } else {
            val startDate = since.format(OFFSET_DATE_TIME)
            val endDate = till.format(OFFSET_DATE_TIME)
            ixdaDorRemoteService.getLiveProgrammesList(ids, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map(IxdaDorItemRepoImplGetProgrammesForOttLivesClosure)
                .doAfterSuccess { cacheKey.putProgrammesToCache(it) }
        }
    }

    // timestamp holds seconds from cacheNowSec, not wall-clock time.
    class ProgrammesCacheValue(
        val programmeList: List<Programme>,
        val timestamp: Long
    )

    data class ProgrammesCacheKey(
        val liveIds: List<Int>,
        val sinceDateTime: ZonedDateTime,
        val tillDateTime: ZonedDateTime
    )

    // Android's LruCache counts each entry as size one, so at most ten key ranges are kept. The
    // soft references let the garbage collector drop a value under memory pressure, and such a
    // dropped value is read as a miss.
    private val programmesCache =
        LruCache<ProgrammesCacheKey, SoftReference<ProgrammesCacheValue>>(PROGRAMMES_CACHE_MAX_SIZE)

    // elapsedRealtime counts from boot and keeps counting during sleep, so changing the device
    // clock does not shorten or extend cache life; integer division truncates to whole seconds.
    private fun cacheNowSec() = SystemClock.elapsedRealtime() / 1000

    // Cached programmes expire after one hour.
    private fun ProgrammesCacheKey.getProgrammesFromCache(): ProgrammesCacheValue? {
        val cacheValueSoftReference = programmesCache.get(this)

        val cacheValue = cacheValueSoftReference?.get()

        return if (cacheValue != null) {
            // Example: stored at 1000 s, read at 4600 s gives 3600, not above the limit, so it is
            // still served; at 4601 s it is evicted.
            val lifeTime = cacheNowSec() - cacheValue.timestamp
            if (lifeTime > 60 * 60) {
                // The expired entry is removed, so a later lookup does not check it again before
                // the fresh result replaces it.
                programmesCache.remove(this)
                null
            } else {
                cacheValue
            }
        } else {
            // Reached both when the key is absent and when the garbage collector has cleared the
            // soft reference.
            null
        }
    }

    // Overwrites any existing entry for the same key and restarts its one-hour life from now.
    private fun ProgrammesCacheKey.putProgrammesToCache(programmes: List<Programme>) {
        val softReference = SoftReference(ProgrammesCacheValue(programmes, cacheNowSec()))
        programmesCache.put(this, softReference)
    }

    override fun getProduct(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem> {
        return when (type) {
            // DVB types ask DvbRepo for a single channel and keep the first Live of the result.
            DVB_LIVE,
            DVB_PROGRAMME -> dvbRepo.getDvbChannelsData(listOf(id.toLong()))
                .map(IxdaDorItemRepoImplGetProductClosure)
            OTT_PROGRAMME -> ixdaDorRemoteService.getProgramme(id)
            EPISODE -> ixdaDorRemoteService.getEpisode(id)
            CLIP,
            VOD -> ixdaDorRemoteService.getVod(id)
            OTT_LIVE -> ixdaDorRemoteService.getLive(id)
            SERIAL -> ixdaDorRemoteService.getSerial(id)
            // error() and the throw below run while getProduct builds the chain, so the caller
            // gets an exception directly rather than a failing Single.
            NOT_KNOWN -> error("not known type for id=$id; have you correctly implement domain or view layer? ")
            else -> {
                throw NotImplementedError("getProductFromOrigin(): not supported type: $type for product id: $id; please implement it!")
            }
        }.subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map {
                // The DVB branch already gives a Live, so it skips conversion; every other result
                // must be a IxdaDorItemPojo or the cast throws.
                if (it is Live) it
                else IxdaDorItemConverter.pojoToDomain(it as IxdaDorItemPojo)
            }
    }

    override fun getSerialSeasonsById(id: Int): Single<List<Season>> {
        return ixdaDorRemoteService
            .getSerialSeasons(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(IxdaDorItemRepoImplGetSerialSeasonsByIdClosure)
    }

    // Missing season and serial data is filled in with the requested ids before conversion, so the
    // converter sees both ids on every episode.
    override fun getSeasonEpisodesById(serialId: Int, seasonId: Int): Single<List<Episode>> {
        return ixdaDorRemoteService
            .getSeasonEpisodes(serialId, seasonId)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(IxdaDorItemRepoImplGetSeasonEpisodesByIdClosure(seasonId, serialId))
            .map(IxdaDorItemRepoImplGetSeasonEpisodesByIdClosure2)
    }

    override fun getRecommendationsByIdAndType(
        id: Int,
        type: IxdaDorItem.Type
    ): Single<List<IxdaDorItem>> {
        return when (type) {
            VOD -> ixdaDorRemoteService.getVodRecommendations(id)
            SERIAL -> ixdaDorRemoteService.getVodSerialRecommendations(id)
            // These types have no recommendations: an empty list goes through the converter and
            // comes out empty, and no request is made.
            OTT_PROGRAMME,
            EPISODE,
            OTT_LIVE,
            BANNER -> Single.just(emptyList())
            // Like getProduct, these types throw at call time instead of through the returned
            // Single.
            NOT_KNOWN -> error("not known type for id=$id; have you correctly implement domain or view layer? ")
            else -> {
                throw NotImplementedError("getRecommendationsByIdAndType(): not supported type: $type for product id: $id; please implement it!")
            }
        }.subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(IxdaDorItemRepoImplGetRecommendationsByIdAndTypeClosure)
    }

    // A null request.sort sends both sortBy and sortOrder as null; the closure also receives the
    // request so the converter can use it alongside the page.
    override fun getVodsByCategory(request: AllProductsRequest): Observable<AllProductsData> =
        ixdaDorRemoteService.getAllVods(
            firstResult = request.firstResult,
            maxResults = request.maxResults,
            categoryId = request.categoryId,
            sortBy = request.sort?.orderBy,
            sortOrder = request.sort?.sortOrder,
        )
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(IxdaDorItemRepoImplGetVodsByCategoryClosure(request))

    // The map runs before mapNetworkExceptions, so exceptions thrown by the clip converter also
    // pass through that mapping.
    override fun getClips(id: Int): Single<List<Clip>> = ixdaDorRemoteService
        .getClips(id, "CLIP")
        .subscribeOn(Schedulers.io())
        .map(IxdaDorItemRepoImplGetClipsClosure)
        .mapNetworkExceptions()

    // Passes the keyword to getVods and converts the returned page as it is.
    override fun getItemsByStartsWith(keyword: String): Single<Page> =
        ixdaDorRemoteService.getVods(keyword)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(IxdaDorItemRepoImplGetItemsByStartsWithClosure)

    companion object {
        // Label of the sections that getAllOttLives reads when kidsOnly is true.
        const val KIDS_LIVE_TV_CATEGORY_LABEL = "kids_live_tv"

        private const val PROGRAMMES_CACHE_MAX_SIZE = 10
    }
}
