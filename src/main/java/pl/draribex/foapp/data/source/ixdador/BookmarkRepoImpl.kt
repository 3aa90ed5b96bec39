/*
 * Keeps a local database table of bookmarks in step with a remote service and exposes it as RxJava
 * streams. Reads and tracking queries go only to the database DAO, while updateBookmarks pulls
 * watched, favourite and rating lists from the server and replaces every stored row. Each list
 * request carries a per-type hash read from cookies in the shared CookieStore, and these cookies
 * are dropped on a forced refresh or on invalidation. Posting and deleting run the server step for
 * the current profile first, so a remote error leaves the local table untouched.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.net.CookieStore
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.BookmarkConverter
import pl.draribex.foapp.data.source.ixdador.converter.toEntity
import pl.draribex.foapp.data.source.ixdador.converter.toPojo
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import timber.log.Timber

class BookmarkRepoImpl(
    private val ixdaDorDatabase: IxdaDorDatabase,
    val ixdaDorRemoteService: IxdaDorRemoteService,
    private val cookieStore: CookieStore,
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo,
) : BookmarkRepo {

    /**
     * Cookie names whose values are sent as each type's hash; removeCacheHashes matches exactly
     * these three names.
     */
    companion object {
        const val COOKIE_HASH_WATCHED = "cache_bookmark_watched"
        const val COOKIE_HASH_FAVORITE = "cache_bookmark_favourite"
        const val COOKIE_HASH_RATING = "cache_bookmark_rating"
    }

    /**
     * Returns the value of the first cookie with the type's name across all URIs; any other type,
     * or no such cookie, gives null, which is passed on as the hash.
     */
    private fun getCacheHash(type: Bookmark.Type): String? = when (type) {
        Bookmark.Type.WATCHED -> COOKIE_HASH_WATCHED
        Bookmark.Type.FAVOURITE -> COOKIE_HASH_FAVORITE
        Bookmark.Type.RATING -> COOKIE_HASH_RATING
        else -> null
    }?.let {
        cookieStore.cookies.find { cookie ->
            cookie.name == it
        }?.value
    }

    private fun removeCacheHashes() {
        // Iterates per URI because CookieStore.remove needs the URI a cookie is stored under;
        // cookies with other names stay.
        cookieStore.getURIs().forEach { uri ->
            cookieStore[uri].filter { cookie ->
                cookie.name == COOKIE_HASH_WATCHED
                        || cookie.name == COOKIE_HASH_FAVORITE
                        || cookie.name == COOKIE_HASH_RATING
            }.forEach { cookie ->
                cookieStore.remove(uri, cookie)
            }
        }
    }

    //    Query
    override fun getBookmarkByIdAndType(id: Int, type: Bookmark.Type): Single<Bookmark> =
        Timber.d("getBookmarkByIdAndType $id $type")
            .let {
                ixdaDorDatabase.bookmarkDao()
                    .getBookmark(id, type.toEntity())
                    .subscribeOn(Schedulers.io())
                    .map { entity -> BookmarkConverter.entityToDomain(entity) }
            }

    override fun trackBookmarksByType(
        type: Bookmark.Type,
    ): Observable<List<Bookmark>> =
        Timber.d("trackBookmarksByType $type")
            .let {
                // distinctUntilChanged compares the converted domain lists with equals, so
                // repeated equal lists reach subscribers once.
                ixdaDorDatabase.bookmarkDao()
                    .trackBookmarks(type.toEntity())
                    .subscribeOn(Schedulers.io())
                    .map { entities -> entities.map { BookmarkConverter.entityToDomain(it) } }
                    .distinctUntilChanged()
            }

    override fun trackIsInBookmarks(id: Int, type: Bookmark.Type): Observable<Boolean> =
        Timber.d("isInBookmarks $id ${type.name}")
            .let {
                // An error becomes a single false and ends the stream.
                ixdaDorDatabase.bookmarkDao()
                    .trackHasBookmark(id, type.toEntity())
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
                    .map { count -> count > 0 }
                    .onErrorReturn { false }
            }

    //    Operations
    private fun getBookmarksFromServer(
        type: Bookmark.Type,
    ): Single<List<BookmarkEntity>> = isKidsMode()
        .flatMap { isKidsMode ->
            getCacheHash(type).let { hash ->
                Timber.d("updateBookmarks() $type hash=$hash kids=$isKidsMode")
                // The kids flag is sent as true or null, never false.
                ixdaDorRemoteService.getBookmarksByType(
                    type.toPojo().name,
                    hash,
                    if (isKidsMode) true else null,
                )
            }
        }
        .mapNetworkExceptions()
        .map { pojo ->
            BookmarkConverter.pojoListToEntityList(pojo.items, pojo.type)
        }
        .doOnSuccess { Timber.d("updateBookmarks() $type ${it.size}") }
        .subscribeOn(Schedulers.io())

    /**
     * ORs the first value of both streams, e.g. an adult profile with forced kid mode gives true;
     * if either stream completes empty, firstOrError fails the whole Single.
     */
    private fun isKidsMode(): Single<Boolean> = Singles.zip(
        profileRepo.trackCurrentProfile()
            .firstOrError()
            .map {
                it.isKid
            },
        styleRepo.trackForceKidMode().firstOrError(),
    ) { kidProfile, kidMode ->
        kidProfile || kidMode
    }

    override fun updateBookmarks(clearCache: Boolean): Completable =
        Timber.d("updateBookmarks()")
            .let {
                // Hashes are cleared before the requests run, because getCacheHash is only called
                // inside flatMap at subscription, so a forced refresh sends null hashes.
                Completable.fromCallable {
                    if (clearCache) {
                        removeCacheHashes()
                    }
                }
            }
            .andThen(
                Singles.zip(
                    getBookmarksFromServer(Bookmark.Type.WATCHED),
                    getBookmarksFromServer(Bookmark.Type.FAVOURITE),
                    getBookmarksFromServer(Bookmark.Type.RATING),
                ) { watchedEntities, favouriteEntities, ratingEntities ->
                    watchedEntities + favouriteEntities + ratingEntities
                }
                    .flatMapCompletable {
                        // The zip fails if any one request fails, skipping the write; otherwise
                        // the lists are joined in watched, favourite, rating order, e.g. 3 + 2 + 0
                        // entities give one list of 5 for replaceAllSync.
                        Timber.d("updateBookmarks() size=${it.size}")
                        Completable.fromCallable {
                            ixdaDorDatabase.bookmarkDao().replaceAllSync(it)
                        }
                    }

            )
            .subscribeOn(Schedulers.io())

    override fun invalidateBookmarks(): Completable = Timber.d("invalidateBookmarks()")
        .let {
            // Cookies are removed only after deleteAll completes, so a failed delete keeps them
            // for the next update.
            ixdaDorDatabase.bookmarkDao()
                .deleteAll()
                .doOnComplete {
                    removeCacheHashes()
                }
                .subscribeOn(Schedulers.io())
        }

    /**
     * Any error becomes 0, indistinguishable from a stored play time of zero.
     */
    override fun getPlayTimeById(id: Int): Single<Int> = ixdaDorDatabase.bookmarkDao()
        .getPlayTime(id)
        .subscribeOn(Schedulers.io())
        .onErrorReturn { 0 }

    /**
     * filter turns the Single into a Maybe; for the skipped profile it is empty,
     * flatMapCompletable completes at once, and the local insert still runs.
     */
    override fun postBookmark(
        item: IxdaDorItem,
        type: Bookmark.Type,
        playTime: Int?,
    ): Completable =
        Timber.d("postBookmark id=${item.id} type=${item.type} playTime=$playTime || $type")
            .let {
                // The remote call is skipped for the profile with id -12
                profileRepo.trackCurrentProfile()
                    .firstOrError()
                    .filter { profile -> profile.id != -12 }
                    .flatMapCompletable { profile ->
                        Completable.fromAction {
                            // The inserted entity is composed from the same item, type and
                            // playTime sent here, including a null playTime.
                            ixdaDorRemoteService.postBookmark(
                                BookmarkRequestBody(item.id, profile, playTime),
                                type.name,
                            )
                        }
                    }
                    .mapNetworkExceptions()
                    .andThen(
                        ixdaDorDatabase.bookmarkDao()
                            .insert(BookmarkConverter.composeBookmarkEntity(item, type, playTime))
                    )
            }
            .subscribeOn(Schedulers.io())


    /**
     * Gated like postBookmark: the row is deleted after the remote step, and still deleted locally
     * when the profile is filtered out.
     */
    override fun deleteBookmark(
        id: Int,
        type: Bookmark.Type,
    ): Completable = Timber.d("deleteBookmark $id ${type.name}")
        .let {
            // The remote call is skipped for the profile with id -12
            profileRepo.trackCurrentProfile()
                .firstOrError()
                .filter { profile -> profile.id != -12 }
                .flatMapCompletable { profile ->
                    Completable.fromAction {
                        // Watched bookmarks are removed only locally; other types also send the
                        // profile id and token to the server.
                        if (type != Bookmark.Type.WATCHED) {
                            ixdaDorRemoteService
                                .deleteBookmark(
                                    id,
                                    type.name,
                                    profile.id,
                                    profile.token,
                                )
                        }
                    }
                }
                .mapNetworkExceptions()
                .andThen(
                    ixdaDorDatabase.bookmarkDao()
                        .delete(id, type.toEntity())
                )

        }.subscribeOn(Schedulers.io())
}
