/*
 * Connects the bookmark domain interface to a remote service and a local database DAO. The
 * favourites, reminders, watched and rating fetches each need a per-type hash read from the cookie
 * store; if it is missing they return an erroring Single and make no network call. On success,
 * each fetch passes the returned items to BookmarkItemDao.setItem and saves one BookmarkEntity per
 * item before emitting. Local lookups read only the database. Add and delete call the remote
 * service first and change the database only after that call completes.
 */
package pl.galverex.mobile.amb.data.galverex.service.repo

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.CookieStore
import org.threeten.bp.ZonedDateTime
import pl.galverex.mobile.amb.data.galverex.service.GalverexRemoteService
import pl.galverex.mobile.amb.data.galverex.service.converter.BookmarkConverter
import pl.galverex.mobile.amb.data.galverex.service.database.GalverexModuleDatabase
import pl.galverex.mobile.amb.data.galverex.service.database.dao.BookmarkItemDao
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarkRequestPojo
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarkTypePojo
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.bookmarks.BookmarkRequest
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

/**
 * The cookie store is state shared across methods: getCookieHash reads it and removeCacheHashes
 * deletes from it.
 */
class BookmarkRepoImpl(
    private val ixdaDorRemoteService: GalverexRemoteService,
    private val cookieStore: CookieStore,
    private val galverexModuleDatabase: GalverexModuleDatabase
) : BookmarkRepo {

    /**
     * One cookie name per bookmark type; both the lookup and the removal go by these four names.
     */
    companion object {
        const val COOKIE_HASH_WATCHED = "cookie_hash_watched"
        const val COOKIE_HASH_FAVOURITE = "cookie_hash_favourite"
        const val COOKIE_HASH_RATING = "cookie_hash_rating"
        const val COOKIE_HASH_REMINDER = "cookie_hash_reminder"
    }

    /**
     * Returns the value of the first cookie with the mapped name, whatever its URI. It returns
     * null when the type has no name (the else branch) or no such cookie exists, and callers turn
     * that null into an IllegalStateException Single.
     */
    private fun getCookieHash(type: Bookmark.Type): String? {
        val cookieName = when (type) {
            Bookmark.Type.WATCHED -> COOKIE_HASH_WATCHED
            Bookmark.Type.RATING -> COOKIE_HASH_RATING
            Bookmark.Type.FAVOURITE -> COOKIE_HASH_FAVOURITE
            Bookmark.Type.REMINDER -> COOKIE_HASH_REMINDER
            else -> return null
        }
        return cookieStore.cookies.find { it.name == cookieName }?.value
    }

    /**
     * Cookies are matched by the COOKIE_HASH_* names that getCookieHash looks up.
     */
    private fun removeCacheHashes() {
        // Visits every URI key and removes only cookies with one of the four hash names, leaving
        // all other cookies in place; matches are collected before any removal.
        cookieStore.urIs.forEach { key ->
            val cookies = cookieStore[key]
            val filteringCookies = cookies.filter { cookie ->
                cookie.name in listOf(COOKIE_HASH_WATCHED, COOKIE_HASH_FAVOURITE, COOKIE_HASH_RATING, COOKIE_HASH_REMINDER)
            }
            filteringCookies.forEach {
                cookieStore.remove(key, it)
            }
        }
    }

    /**
     * The hash cookies are removed only after the DAO delete completes, so a failed delete leaves
     * them in place. After a successful clear, the cookie-based fetches error until the store
     * holds those cookies again.
     */
    override fun deleteLocalAllBookmarks(): Completable {
        return galverexModuleDatabase.bookmarkDao()
            .deleteAll()
            .doOnComplete {
                removeCacheHashes()
            }
    }

    /**
     * The domain type is converted to the entity type by enum name, so both enums must share
     * constant names, or valueOf throws IllegalArgumentException when this method is called.
     */
    override fun getBookmarkByItemIdAndType(itemId: Int, type: Bookmark.Type): Maybe<Bookmark> {
        return galverexModuleDatabase.bookmarkDao()
            .getBookmark(itemId, BookmarkEntity.Type.valueOf(type.name))
            .map { BookmarkRepoImplGetBookmarkByItemIdAndTypeClosure(it) }
    }

    override fun getBookmarksByType(type: Bookmark.Type): Observable<List<Bookmark>> {
        return galverexModuleDatabase.bookmarkDao()
            .getBookmarksByType(BookmarkEntity.Type.valueOf(type.name))
            .map { BookmarkRepoImplGetBookmarksByTypeClosure(it) }
    }

    /**
     * The cache write runs in doOnSuccess on the raw response, before mapping, on the io
     * scheduler. If insertAllSync throws, the Single fails and no Bookmarks are emitted.
     */
    override fun getFavouritesBookmarks(): Single<Bookmarks> {
        return getCookieHash(Bookmark.Type.FAVOURITE)?.let {
            ixdaDorRemoteService.getBookmarksByType(BookmarkTypePojo.FAVOURITE, it)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    response.items.mapNotNull { it.item }.forEach { BookmarkItemDao.setItem(it) }
                    // Each item becomes a row keyed by the nested item id and FAVOURITE.
                    // modifiedAt is stored as received, whereas the watched and rating paths
                    // replace a null with the current time.
                    galverexModuleDatabase.bookmarkDao().insertAllSync(response.items.map {
                        BookmarkEntity(
                            it.item!!.id,
                            BookmarkEntity.Type.FAVOURITE,
                            it.playTime,
                            it.item!!.type,
                            watchedAt = it.watchedAt,
                            modifiedAt = it.modifiedAt
                        )
                    })
                }
                .map { response -> BookmarkRepoImplGetFavouritesBookmarksClosure1x2(response) }
        } ?: Single.error(IllegalStateException("No cookie hash for favourites"))
    }

    /**
     * Here map runs before doOnSuccess, so the rows are built from the output of
     * BookmarkRepoImplGetRemindersBookmarksClosure1x1 rather than from the raw response. That
     * output must expose item, playTime, watchedAt and modifiedAt on each entry.
     */
    override fun getRemindersBookmarks(): Single<Bookmarks> {
        return getCookieHash(Bookmark.Type.REMINDER)?.let {
            ixdaDorRemoteService.getBookmarksByType(BookmarkTypePojo.REMINDER, it)
                .subscribeOn(Schedulers.io())
                .map { response -> BookmarkRepoImplGetRemindersBookmarksClosure1x1(response) }
                .doOnSuccess { response ->
                    response.items.mapNotNull { it.item }.forEach { BookmarkItemDao.setItem(it) }
                    galverexModuleDatabase.bookmarkDao().insertAllSync(response.items.map {
                        BookmarkEntity(
                            it.item!!.id,
                            BookmarkEntity.Type.REMINDER,
                            it.playTime,
                            it.item!!.type,
                            watchedAt = it.watchedAt,
                            modifiedAt = it.modifiedAt
                        )
                    })
                }
        } ?: Single.error(IllegalStateException("No cookie hash for reminders"))
    }

    /**
     * Watched bookmarks come from the continue-watching endpoint, not the generic by-type one, but
     * still use the WATCHED hash. A null modifiedAt becomes ZonedDateTime.now(), so every stored
     * row has a timestamp.
     */
    override fun getWatchedBookmarks(): Single<Bookmarks> {
        return getCookieHash(Bookmark.Type.WATCHED)?.let {
            ixdaDorRemoteService.getContinueWatchingBookmarks(it)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    response.items.mapNotNull { it.item }.forEach { BookmarkItemDao.setItem(it) }
                    galverexModuleDatabase.bookmarkDao().insertAllSync(response.items.map {
                        BookmarkEntity(
                            it.item!!.id,
                            BookmarkEntity.Type.WATCHED,
                            it.playTime,
                            it.item!!.type,
                            watchedAt = it.watchedAt,
                            modifiedAt = it.modifiedAt ?: ZonedDateTime.now()
                        )
                    })
                }
                .map { response -> BookmarkRepoImplGetWatchedBookmarksClosure1x2(response) }
        } ?: Single.error(IllegalStateException("No cookie hash for watched"))
    }

    /**
     * Uses the same endpoint, hash and row shape as getWatchedBookmarks. It differs only in
     * mapping before the cache write, so the rows come from the mapped Bookmarks.
     */
    override fun getContinueWatching(): Single<Bookmarks> {
        return getCookieHash(Bookmark.Type.WATCHED)?.let {
            ixdaDorRemoteService.getContinueWatchingBookmarks(it)
                .subscribeOn(Schedulers.io())
                .map { response -> BookmarkRepoImplGetContinueWatchingClosure1x1(response) }
                .doOnSuccess { response ->
                    response.items.mapNotNull { it.item }.forEach { BookmarkItemDao.setItem(it) }
                    galverexModuleDatabase.bookmarkDao().insertAllSync(response.items.map {
                        BookmarkEntity(
                            it.item!!.id,
                            BookmarkEntity.Type.WATCHED,
                            it.playTime,
                            it.item!!.type,
                            watchedAt = it.watchedAt,
                            modifiedAt = it.modifiedAt ?: ZonedDateTime.now()
                        )
                    })
                }
        } ?: Single.error(IllegalStateException("No cookie hash for watched"))
    }

    /**
     * Needs no cookie hash and sets no subscribeOn, so the DAO write runs on whatever thread the
     * service emits on. Entries are stored as WATCHED rows with a null modifiedAt defaulted to
     * now.
     */
    override fun getContinueWatchingEpisode(itemId: Int): Maybe<Bookmarks> {
        return ixdaDorRemoteService.getContinueWatchingEpisode(itemId)
            .map { BookmarkRepoImplGetContinueWatchingEpisodeClosure(it) }
            .doOnSuccess { response ->
                response.items.mapNotNull { it.item }.forEach { BookmarkItemDao.setItem(it) }
                galverexModuleDatabase.bookmarkDao().insertAllSync(response.items.map {
                    BookmarkEntity(
                        it.item!!.id,
                        BookmarkEntity.Type.WATCHED,
                        it.playTime,
                        it.item!!.type,
                        watchedAt = it.watchedAt,
                        modifiedAt = it.modifiedAt ?: ZonedDateTime.now()
                    )
                })
            }
    }

    /**
     * Rating rows keep playTime like the other types, and a null modifiedAt becomes the current
     * time before insertion.
     */
    override fun getRating(): Single<Bookmarks> {
        return getCookieHash(Bookmark.Type.RATING)?.let {
            ixdaDorRemoteService.getBookmarksByType(BookmarkTypePojo.RATING, it)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    response.items.mapNotNull { it.item }.forEach { BookmarkItemDao.setItem(it) }
                    galverexModuleDatabase.bookmarkDao().insertAllSync(response.items.map {
                        BookmarkEntity(
                            it.item!!.id,
                            BookmarkEntity.Type.RATING,
                            it.playTime,
                            it.item!!.type,
                            watchedAt = it.watchedAt,
                            modifiedAt = it.modifiedAt ?: ZonedDateTime.now()
                        )
                    })
                }
                .map { response -> BookmarkRepoImplGetRatingClosure1x2(response) }
        } ?: Single.error(IllegalStateException("No cookie hash for rating"))
    }

    /**
     * Completes only after both the remote add and the local insert succeed; a remote error skips
     * the insert entirely.
     */
    override fun addBookmarkByType(
        type: Bookmark.Type,
        request: BookmarkRequest,
        itemType: IxdaDorItem.Type
    ): Completable {
        // BookmarkTypePojo.valueOf is evaluated when this method is called, not on subscribe. A
        // type with no matching pojo constant therefore throws immediately.
        return ixdaDorRemoteService.addBookmark(BookmarkRequestPojo.toPojo(request), BookmarkTypePojo.valueOf(type.name))
            .andThen(
                CompletableSource { observer ->
                    galverexModuleDatabase.bookmarkDao().insert(BookmarkConverter.run { request.toEntity(type, itemType) }).blockingAwait()
                    // Reached only after the blocking insert has returned, so downstream
                    // completion means the row is stored.
                    observer.onComplete()
                }
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * The local delete runs inside doOnComplete and blocks on the io thread, and an error thrown
     * there is delivered as the Completable's error. The ids list is passed unchanged to both the
     * remote and the local delete.
     */
    override fun deleteBookmarkByType(type: Bookmark.Type, ids: List<Int>): Completable {
        return ixdaDorRemoteService.deleteBookmarks(ids, BookmarkTypePojo.valueOf(type.name))
            .doOnComplete {
                // The delete is scoped by both ids and type, so a bookmark for the same item under
                // another type remains.
                galverexModuleDatabase.bookmarkDao().deleteByIds(ids, BookmarkEntity.Type.valueOf(type.name)).blockingAwait()
            }
            .subscribeOn(Schedulers.io())
    }
}
