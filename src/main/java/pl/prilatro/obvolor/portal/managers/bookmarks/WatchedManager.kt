/*
 * Keeps an in-memory map from product id to watched-product wrapper inside a BehaviorSubject. The
 * map is filled from the network client when the user is logged in, and updated locally as
 * playback progresses or items are deleted. Subclasses must assign client, loginManager and
 * profileManager before calling setup, which runs load. Readers either read the subject's current
 * value directly or take its first emission as a Single or Completable. Mutations edit the current
 * map in place and re-emit that same instance.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.models.Bookmarks
import pl.prilatro.obvolor.portal.models.Episode
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache
import timber.log.Timber

open class WatchedManager : KoinComponent {

    protected lateinit var client: IxdaDorClient
    protected lateinit var loginManager: LoginManager
    protected lateinit var profileManager: ProfileManager

    private val localProductCache: LocalProductCache by inject()

    /**
     * Starts with an empty map, so firstOrError-based readers get a value at once, even before
     * load has finished; it is a var because clear swaps in a new subject.
     */
    private var watchedSubject = BehaviorSubject.createDefault(hashMapOf<Int, Bookmarks.ProductWrapper>())

    private val compositeDisposables = CompositeDisposable()

    protected fun setup() {
        load()
    }

    /**
     * clear all fetched data and start over with a fresh, empty subject
     */
    fun clear() {
        compositeDisposables.clear()
        watchedSubject = BehaviorSubject.createDefault(hashMapOf())
    }

    /**
     * load data from network and broadcast it to all listeners
     */
    fun load() {
        // When logged out, no request is made and the current map is left as it is.
        if (!loginManager.isLoggedIn) return
        Timber.d("loading data from network")
        // A failed request resets the subject to an empty map instead of propagating the error, so
        // downstream Singles never fail because of it.
        client
            .getWatched(
                profileManager.profile?.isKid ?: false
            )
            .map { WatchedMapFactory.from(it) }
            .subscribeBy(
                onError = { watchedSubject.onNext(hashMapOf()) },
                onSuccess = { watchedSubject.onNext(it) })
            .addTo(compositeDisposables)
    }

    /**
     * delete watched [Bookmarks.ProductWrapper] on the server and refresh in-memory data
     */
    fun deleteWatchedByProductId(productId: Int) {
        client.deleteWatched(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = {
                    watchedSubject.value?.apply {
                        // Runs only after the server confirms the delete; the existing map is
                        // changed in place and then pushed again.
                        remove(productId)
                        watchedSubject.onNext(this)
                    }
                })
            .addTo(compositeDisposables)
    }

    /**
     * Return the watched items that have a product, most recently modified first
     *
     */
    fun getContinueWatching(): Single<List<Bookmarks.ProductWrapper>> {
        // Entries whose item is null are dropped, and the rest are ordered newest first; for
        // example, entries modified at 10:05 and 10:00 come out in that order.
        return watchedSubject.map { it.values.toList() }
            .map { list -> list.filter { it.item != null }.sortedByDescending { item -> item.modifiedAt } }
            .firstOrError()
    }

    fun loadAllWatched(): Completable {
        // Completes as soon as the subject holds a value, which the default empty map provides
        // immediately, so this does not wait for load.
        return watchedSubject.firstOrError().ignoreElement()
    }

    /**
     * Get bookmark for currently watched product by id, or return null if it hasn't been watched
     */
    fun getBookmark(productId: Int): Int? {
        if (!loginManager.isLoggedIn) return null
        // Gives null when logged out or when the product has no entry.
        return watchedSubject.value?.get(productId)?.playTime
    }

    /**
     * Check and update episode status by watched values
     */
    fun getEpisodesWithBookmarks(episodes: List<Episode>): Single<List<Episode>> {
        // Changes the passed episodes in place: each one takes its watched entry's item status
        // when an entry exists, otherwise it keeps its own.
        return watchedSubject.firstOrError().map { continueWatchingMap ->
            episodes.forEach {
                it.status =
                    (continueWatchingMap[it.id]?.item ?: it).status
            }
            return@map episodes
        }
    }

    /**
     * When logged out, this returns an empty list even if the map still holds data.
     */
    fun getWatched(): List<Bookmarks.ProductWrapper> =
        if (loginManager.isLoggedIn) watchedSubject.value?.values?.toList() ?: emptyList() else emptyList()

    /**
     * update watched [Bookmarks.ProductWrapper] with local data
     */
    fun updateBookmarksWithLocal(productId: Int, playTime: Int) {
        val continueWatching = watchedSubject.value ?: return

        // An existing entry gets the new play time and a fresh modifiedAt, which moves it to the
        // front of getContinueWatching.
        if (continueWatching.containsKey(productId)) {
            continueWatching[productId]?.apply {
                this.playTime = playTime
                modifiedAt = Instant.now()
            }
        } else {
            // If the local cache has no such product, nothing changes and nothing is emitted.
            val localBookmarkProduct = localProductCache.getProduct(productId) ?: return
            continueWatching[productId] =
                Bookmarks.ProductWrapper.createFrom(localBookmarkProduct, playTime)
        }

        watchedSubject.onNext(continueWatching)
    }
}
