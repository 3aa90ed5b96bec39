/*
 * Keeps the signed-in user's favorites in memory, loads them through the client and sends add and
 * remove requests, showing the requested state while a request is still running. A load goes
 * through client.getFavorites into processFavoriteBookmarks, which rebuilds favoritesSet and
 * bookmarksDataStore and emits on the set and state subjects. A toggle records a PendingFavChange
 * in pendingOperations, and isFavorite reports that until the client call finishes on the Android
 * main thread. The success callbacks then update the set and data store, and the failure callbacks
 * drop the pending entry. Every subscription goes into compositeDisposable, which clear() empties,
 * and the lateinit collaborators must be assigned before loading or querying.
 */
package pl.prilatro.obvolor.portal.managers

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.bookmark.BookmarksDataStore
import pl.prilatro.obvolor.portal.models.Bookmarks
import pl.prilatro.obvolor.portal.models.FavoriteBookmark
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.Strings

open class FavoritesManager {

    /**
     * Starts true and becomes false once any load finishes, whether it succeeds or fails.
     */
    private var noData: Boolean = true
    private var loading: Boolean = false
    private var lastLoadSuccess: Boolean = false
    /**
     * Set by confirmed adds and removes and by updateData, and reset only by
     * processFavoriteBookmarks; reloadIfDirty reads it to decide whether to load again.
     */
    private var dirty: Boolean = false

    /**
     * Holds the ids from the last successful load, plus confirmed adds and minus confirmed
     * removes; it is changed only in callbacks that are observed on the main thread.
     */
    private val favoritesSet: HashSet<Int> = HashSet()

    /**
     * Holds at most one entry per id with a request in flight; isFavorite lets its desiredState
     * override favoritesSet.
     */
    private val pendingOperations: ConcurrentHashMap<Int, PendingFavChange> = ConcurrentHashMap()

    /**
     * A BehaviorSubject that starts with an empty set, so new subscribers get a value at once.
     */
    private val _observableFavoritesSet: Subject<Set<Int>> = BehaviorSubject.createDefault(hashSetOf())
    val observableFavoritesSet: Observable<Set<Int>> = _observableFavoritesSet.hide()

    private val favoritesSubject: BehaviorSubject<List<Product>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Every list the data store hands to this callback is pushed to favoritesSubject, which
     * getFavoritesObservable exposes.
     */
    private val bookmarksDataStore = BookmarksDataStore {
        favoritesSubject.onNext(it)
    }

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException, so load,
     * isFavorite and ensureLoaded depend on them being set first.
     */
    protected lateinit var errorManager: ErrorManager
    protected lateinit var strings: Strings
    protected lateinit var loginManager: LoginManager
    protected lateinit var client: IxdaDorClient

    private val itemStateChangedPublishSubject: PublishSubject<ItemStateChanged> = PublishSubject.create<ItemStateChanged>()
    private val stateChangedPublishSubject: PublishSubject<StateChanged> = PublishSubject.create<StateChanged>()

    private val compositeDisposable = CompositeDisposable()

    enum class FavouriteType {
        Vod,
        Tvod,
        Series,
        Channel,
        Clip,
        EpgProgramme
    }

    fun hasAny(): Boolean {
        return bookmarksDataStore.getAll().isNotEmpty()
    }

    fun getFavoritesObservable(): Observable<List<Product>> {
        return favoritesSubject.hide()
    }

    fun getAllList(): List<Product> = bookmarksDataStore.getAll()


    fun getItemStateChangedObservable(): Observable<ItemStateChanged> = itemStateChangedPublishSubject.hide()
    fun getStateChangedObservable(): Observable<StateChanged> = stateChangedPublishSubject.hide()

    fun count(type: FavouriteType): Int {
        return bookmarksDataStore.count(type)
    }

    /**
     * True only before the first load result arrives and while no load is running.
     */
    fun hasNoData(): Boolean = !loading && noData

    fun ensureLoaded() {
        // After a successful load this does nothing until clear() or onLoadFailed resets
        // lastLoadSuccess.
        if (!loading && !lastLoadSuccess && loginManager.isLoggedIn()) {
            load()
        }
    }

    fun load() {
        // loading is set before subscribing, and doFinally clears it on success, on error or on
        // disposal.
        loading = true
        client.getFavorites().observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribeBy(
                        onError = ::onLoadFailed,
                        onSuccess = ::processFavoriteBookmarks
                ).addTo(compositeDisposable)
    }

    fun isOperationInProgress(id: Int): Boolean {
        return pendingOperations.containsKey(id)
    }

    /**
     * For example, with a pending entry whose desiredState is true and the id absent from
     * favoritesSet, this returns true.
     */
    fun isFavorite(id: Int): Boolean {
        if (!loginManager.isLoggedIn()) {
            return false
        }

        val pending = pendingOperations.get(id)
        if (pending != null) {
            return pending.desiredState
        }

        return favoritesSet.contains(id)
    }

    /**
     * returns true after requesting adding to favorites, false in other cases
     */
    fun toggleState(product: Product): Boolean {
        // A second toggle is ignored while a request for the same id is still in flight.
        if (isOperationInProgress(product.id)) {
            return false
        }

        if (isFavorite(product.id)) {
            startUnfavorite(product.id)
        } else {
            startFavorite(product)
            return true
        }

        return false
    }

    /**
     * returns true after requesting adding to favorites, false in other cases
     */
    fun addToFavorite(id: Int, live: Boolean = false): Boolean {
        if (isFavorite(id)) {
            return false
        }

        // The product is fetched first, through getLive when live is true and through getItemById
        // otherwise. There is no pending entry during the fetch, so isFavorite stays false until
        // startFavorite runs, and a failed fetch only prints the stack trace.
        getProductSingleFromId(id, live).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = ::startFavorite
        ).addTo(compositeDisposable)

        return true
    }

    private fun getProductSingleFromId(id: Int, live: Boolean): Single<out Product> {
        return when {
            live -> client.getLive(id)
            else -> client.getItemById(id)
        }
    }

    /**
     * returns true after requesting removing from favorites, false in other cases
     */
    fun removeFromFavorite(id: Int): Boolean {
        if (!isFavorite(id)) {
            return false
        }

        startUnfavorite(id)
        return true
    }

    /**
     * Pending subscriptions are disposed, pendingOperations are dropped and the load-success flag
     * is reset, so the next ensureLoaded loads again.
     */
    fun clear() {
        // Disposing first keeps in-flight callbacks from running against the emptied state; noData
        // and dirty keep their values and nothing is emitted.
        compositeDisposable.clear()
        pendingOperations.clear()
        lastLoadSuccess = false
        bookmarksDataStore.clearAll()
        favoritesSet.clear()
    }

    private fun updateData() {
        dirty = true

        loading = false

        reloadIfDirty()
    }

    private fun reloadIfDirty() {
        // Skipped while a load is running or the user is logged out, so dirty stays set for a
        // later call.
        if (!loading && dirty && loginManager.isLoggedIn()) {
            load()
        }
    }

    internal fun onLoadFailed(error: Throwable) {
        loading = false
        lastLoadSuccess = false
        // noData is cleared on failure too, so hasNoData returns false after a failed load; the
        // retry action passed to errorManager calls load again.
        noData = false
        notifyStateChanged()
        errorManager.onError(this, error, strings.get(R.string.error_cant_load_data), {
            load()
        })
    }

    internal fun startFavorite(product: Product) {
        // put replaces any earlier entry for this id, so the latest requested state wins.
        pendingOperations.put(product.id, PendingFavChange(product.id, true))
        favoriteInBkg(product)
    }

    private fun startUnfavorite(id: Int) {
        pendingOperations.put(id, PendingFavChange(id, false))
        unfavoriteInBkg(id)
    }

    private fun favoriteInBkg(product: Product) {
        client.addFavorite(FavoriteBookmark(product.id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { onFavoriteFailed(product, it) },
                        onComplete = { onFavorited(product) }
                ).addTo(compositeDisposable)
    }

    private fun unfavoriteInBkg(id: Int) {
        client.deleteFavorite(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { onUnfavoriteFailed(id, it) },
                        onComplete = { onUnfavorited(id) }
                ).addTo(compositeDisposable)
    }

    private fun onFavoriteFailed(product: Product, error: Throwable) {
        // The pending entry is dropped before reporting so isFavorite falls back to the loaded
        // state and the item reverts; the retry marks it pending again and re-sends.
        pendingOperations.remove(product.id)
        notifyItemStateChanged(product.id)
        errorManager.onError(this, error, strings.get(R.string.error_unknown), {
            startFavorite(product)
        })
    }

    private fun onFavorited(product: Product) {
        // remove returns null when clear() or a failure already dropped the entry; the success
        // result is then ignored and favoritesSet is left alone.
        if (pendingOperations.remove(product.id) == null) {
            //cancelled
            return
        }

        favoritesSet.add(product.id)
        // Emits a copy, so subscribers do not see later changes to favoritesSet.
        _observableFavoritesSet.onNext(favoritesSet.toSet())

        dirty = true
        bookmarksDataStore.addToList(product)

        notifyItemStateChanged(product.id)
    }

    private fun onUnfavoriteFailed(id: Int, error: Throwable) {
        // The error is reported before the pending check, so it is reported even for an operation
        // that clear() dropped.
        errorManager.onError(this, error)

        if (pendingOperations.remove(id) == null) {
            //cancelled operation
            return
        }

        notifyItemStateChanged(id)
    }

    private fun onUnfavorited(id: Int) {
        // Unlike onFavorited, the removal is applied whether or not a pending entry still exists.
        pendingOperations.remove(id)

        bookmarksDataStore.remove(id)
        favoritesSet.remove(id)
        _observableFavoritesSet.onNext(favoritesSet)
        dirty = true

        notifyItemStateChanged(id)
    }

    /**
     * Each item change also emits a general StateChanged, so subscribers to either stream are
     * told.
     */
    private fun notifyItemStateChanged(id: Int) {
        itemStateChangedPublishSubject.onNext(ItemStateChanged(id))
        stateChangedPublishSubject.onNext(StateChanged())
    }

    internal fun processFavoriteBookmarks(favorites: Bookmarks) {
        // For example, items with ids 3 and 7 give favoritesSet {3, 7} and a data store rebuilt
        // with those two products. pendingOperations is not touched, so in-flight toggles still
        // override these ids in isFavorite.
        favoritesSet.clear()
        favorites.items.forEach {
            favoritesSet.add(it.item.id)
        }

        noData = false
        loading = false
        lastLoadSuccess = true
        dirty = false

        bookmarksDataStore.clearAll()
        for (item in favorites.items) {
            bookmarksDataStore.addToList(item.item)
        }

        _observableFavoritesSet.onNext(favoritesSet)

        notifyStateChanged()
    }

    private fun notifyStateChanged() {
        stateChangedPublishSubject.onNext(StateChanged())
    }

    class ItemStateChanged(val productId: Int)
    class StateChanged
    /**
     * desiredState is true for a pending add and false for a pending remove.
     */
    class PendingFavChange(val id: Int, val desiredState: Boolean)
}
