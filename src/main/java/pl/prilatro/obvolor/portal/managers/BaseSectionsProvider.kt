/*
 * Loads the sections for a label and an optional category, adds user data to them, and keeps the
 * filtered result for synchronous lookup. reload decides whether a fetch is needed, based on
 * changed parameters and a 30-second timer. loadInBackground then builds an Rx chain: it fetches
 * sections on the io scheduler, fills the continue-watching and favourites sections for logged-in
 * users, and overlays recommendations on each section. Finally it applies restriction filtering
 * and stores the list and the id map. Results arrive on the main thread, and both success and
 * failure post HideSplash. The protected lateinit dependencies must be assigned before reload
 * runs.
 */
package pl.prilatro.obvolor.portal.managers

import android.os.SystemClock

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Objects

import org.koin.java.KoinJavaComponent

import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.legacy.usecases.bookmark.GetBookmarksForContinueWatchingUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.models.SectionProduct
import pl.prilatro.obvolor.portal.models.restrictionFilter
import pl.prilatro.obvolor.portal.network.BaseRestClient
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.bookmark.toProductSection

import timber.log.Timber

open class BaseSectionsProvider {

    protected lateinit var client: IxdaDorClient
    protected lateinit var profileManager: ProfileManager
    protected lateinit var productDetailsProvider: TvProductDetailsProvider
    protected lateinit var errorManager: ErrorManager
    protected lateinit var loginManager: LoginManager
    protected lateinit var watchedManager: WatchedManager
    protected lateinit var favoritesManager: FavoritesManager
    protected lateinit var strings: Strings
    protected lateinit var bus: EventBus
    protected lateinit var timeProvider: TimeProvider
    /**
     * Obtained once at construction from the application context, and passed to restrictionFilter
     * on every load.
     */
    private val paidManager: PaidManager = PaidManager_.getInstance_(ResProvider.appContext())
    private val gson = BaseRestClient.getGson()

    private val getBookmarksForContinueWatchingUseCase: Lazy<GetBookmarksForContinueWatchingUseCase> =
        KoinJavaComponent.inject(GetBookmarksForContinueWatchingUseCase::class.java)

    /**
     * Replaced as a whole, together with sectionMap, under a lock on this provider, so the two are
     * updated together.
     */
    var sectionsList: List<Section> = emptyList()
        private set

    private var sectionMap: Map<Int, Section> = emptyMap()

    private var categoryId: Int? = null
    private var label: String? = null
    /**
     * Long.MIN_VALUE is always in the past, so the first reload always fetches.
     */
    private var nextRefreshDataTimestamp: Long = Long.MIN_VALUE

    fun countSections() = sectionsList.size

    fun getSectionId(index: Int) = sectionsList.getOrNull(index)?.id

    fun getSectionById(id: Int): Section? = sectionMap[id]

    fun hasSectionWithId(id: Int): Boolean {
        return sectionMap.containsKey(id)
    }

    fun reload(
        sectionLabel: String,
        categoryId: Int?,
        forceRefreshData: Boolean
    ): Maybe<Map<Int, Section>> {
        return reload(sectionLabel, categoryId, forceRefreshData, true)
    }

    /**
     * The three-argument overload delegates here with vod set to true.
     */
    fun reload(
        sectionLabel: String,
        categoryId: Int?,
        forceRefreshData: Boolean,
        vod: Boolean = true
    ): Maybe<Map<Int, Section>> {
        Objects.requireNonNull(sectionLabel, "section label cannot be null")
        Timber.d("reload section=$sectionLabel, categoryId=$categoryId")

        // Both values must match the last accepted call, and a null categoryId matches only a
        // previous null.
        val paramsNotChanged = (this.categoryId == categoryId) && (this.label == sectionLabel)

        val isCacheNotExpired = nextRefreshDataTimestamp > SystemClock.elapsedRealtime()
        // A skipped reload completes empty, so subscribers receive no map and the stored sections
        // are untouched.
        if (!forceRefreshData && paramsNotChanged && isCacheNotExpired) {
            Timber.d("ignore reload section=$sectionLabel categoryId=$categoryId | state: paramsNotChanged=$paramsNotChanged isCacheNotExpired=$isCacheNotExpired")
            return Maybe.empty()
        }

        // The expiry is set before the fetch starts, so a repeat call with the same parameters
        // within 30 seconds is ignored even while the first load is still running.
        nextRefreshDataTimestamp = SystemClock.elapsedRealtime() + CACHE_TTL_MS
        this.categoryId = categoryId
        this.label = sectionLabel

        return loadInBackground(sectionLabel, categoryId, vod)
    }

    private fun loadInBackground(
        sectionLabel: String,
        categoryId: Int?,
        vod: Boolean
    ): Maybe<Map<Int, Section>> {

        // For example, categoryId 5 with vod false calls getSectionsByLabelAndCategory, while a
        // null categoryId always calls getSectionsByLabel whatever vod is.
        val call: Single<List<Section>> = when {
            categoryId != null && vod -> client.getVodSectionsForCategory(
                sectionLabel,
                categoryId
            )
            categoryId != null && !vod -> client.getSectionsByLabelAndCategory(
                sectionLabel,
                categoryId
            )
            else -> client.getSectionsByLabel(sectionLabel)
        }

        val filteredByCategory = categoryId != null

        // Both enrichment sources mutate and emit the same list, so lastElement, which emits once
        // merge completes, carries both changes. A logged-out user produces a single emission.
        return call
            .subscribeOn(Schedulers.io())
            .flatMapObservable { result ->
                mergeContinueWatchingAndFavourites(
                    result,
                    filteredByCategory
                )
            }
            .lastElement()
            .flatMap { fetchRecommendations(it) }
            .map { sections ->
                val (map, list) = sections.restrictionFilter(paidManager, loginManager)
                val lock = this
                synchronized(lock) {
                    sectionsList = list
                    sectionMap = map
                }
                map
            }
            .retry(5) { it is IOException }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { map ->
                map.entries
                    .flatMap { it.value.elements }
                    .filter { it.item.type == "CLIP" }
                    .forEach { productDetailsProvider.injectProduct(it.item as Product) }
                // Clip elements are handed to the details provider before the splash is hidden.
                bus.post(MainActivity.HideSplash())
            }
            .doOnError { e ->
                nextRefreshDataTimestamp = Long.MIN_VALUE
                // The expiry was reset just before this, so the next reload fetches again instead
                // of being skipped.
                onLoadError(e)
                bus.post(MainActivity.HideSplash())
            }
    }

    private fun mergeContinueWatchingAndFavourites(
        sections: List<Section>,
        filteredByCategory: Boolean
    ): Observable<List<Section>> {
        // Logged-out users get the sections unchanged, with no bookmark or favourites lookup.
        if (!loginManager.isLoggedIn) {
            return Observable.just(sections)
        }
        val continueWatchingObservable = addContinueWatchingData(sections, filteredByCategory)
            .toObservable()
        val favoritesObservable = addFavouriteData(sections)
            .toObservable()
        return Observable.merge(continueWatchingObservable, favoritesObservable)
    }

    private fun addFavouriteData(sections: List<Section>): Single<List<Section>> {
        return Single.fromCallable {
            // Only the first section flagged as favourite is filled. The gson round trip converts
            // each stored favourite into a SectionProduct.
            val favorites = sections.firstOrNull { it.isFavourite }
                ?: return@fromCallable sections
            val list = favoritesManager.getAllList()
                .map { gson.fromJson(gson.toJson(it), SectionProduct::class.java) }
            favorites.apply { items = list }
            sections
        }
    }

    private fun addContinueWatchingData(
        sections: List<Section>,
        filteredByCategory: Boolean
    ): Single<List<Section>> {
        // Category-filtered loads leave the continue-watching section as the server returned it.
        if (filteredByCategory) return Single.just(sections)
        val continueWatchingSection = sections.firstOrNull { section -> section.isWatched }
            ?: return Single.just(sections)

        return watchedManager.getContinueWatching()
            .map {
                // The section is mutated in place, so the returned sections list already holds the
                // new items.
                continueWatchingSection.apply {
                    items = getBookmarksForContinueWatchingUseCase.value
                        .invoke(it)
                        .toProductSection()
                }
                sections
            }
    }

    private fun onLoadError(e: Throwable) {
        // The error is reported with a generic message and an empty callback.
        errorManager.onError(this, e, strings[R.string.error_cant_load_data]) { }
    }

    private fun fetchRecommendations(sections: List<Section>): Maybe<List<Section>> {
        Timber.d("Fetching recommendations for label: $label")
        // This is a shared counter, incremented each time a section's recommendation request is
        // built, giving each request its own rank.
        var rank = 0
        // Merge emits in completion order, so the pairs are sorted by index afterwards. For
        // example, completions for indexes 2, 0, 1 come back as sections 0, 1, 2.
        return Single.fromCallable {
            sections.mapIndexed { index, section -> Single.just(index to section) }
        }.map { singles ->
            singles.map { single ->
                single.flatMap { (index, section) -> fetchRecommendation(index, section, rank++) }
            }
        }.flatMap { Single.merge(it).toList() }
            .flatMapMaybe { pairs ->
                Maybe.just(pairs.sortedBy { it.first }.map { it.second })
            }
    }

    internal fun fetchRecommendation(
        index: Int,
        section: Section,
        rank: Int
    ): Single<Pair<Int, Section>> {
        val profileId = profileManager.activeProfileId
        val subscriberId = profileManager.activeSubscriberId
        // This uses the label field stored by reload, which equals the sectionLabel of the current
        // load.
        return client.getRecommendedSection(label, rank, profileId, subscriberId)
            .map {
                // The server's title, elements and type overwrite the section's own values in
                // place.
                return@map index to section.apply {
                    title = it.title
                    elements = it.elements
                    type = it.type
                }
            }
            .onErrorResumeNext {
                // A failed recommendation keeps the original section, so one failing request does
                // not fail the whole load.
                Single.just(index to section)
            }
    }

    companion object {
        /**
         * Minimum interval between fetches for unchanged parameters, compared against
         * elapsedRealtime.
         */
        private const val CACHE_TTL_MS = 30_000L
        private val ENCODED_BYTES = byteArrayOf()
        private const val DECODER_CONSTANT = 147

        // Rebuilds an encoded string from ENCODED_BYTES
        private fun decodeString(start: Short, seed: Byte, length: Byte): String {
            val source = ENCODED_BYTES
            // The output length is length*4+88 bytes. Each byte after the first is the previous
            // value minus the next source byte minus 2.
            var value = seed * 4 + 112
            val size = length * 4 + 88
            var index = start + 4
            val result = ByteArray(size)
            var position = 0
            while (true) {
                result[position++] = value.toByte()
                index++
                if (position == size) break
                value = value - source[index] - 2
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
