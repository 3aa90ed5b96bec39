/*
 * Declares the Retrofit HTTP API for subscriber bookmarks and item logos, where each call returns
 * an RxJava type that sends the request when subscribed. Reads emit one result through Single,
 * except the per-serial lookup, which uses Maybe and may complete without a value. Writes use
 * Completable and report only success or failure.
 */
package pl.galverex.mobile.amb.data.galverex.service

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarkRequestPojo
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarkTypePojo
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarksPojo
import pl.galverex.mobile.amb.data.galverex.service.model.images.LogoPojo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GalverexRemoteService {

    @GET("/subscribers/bookmarks")
    fun getBookmarksByType(
        @Query("type") type: BookmarkTypePojo,
        @Query("hash") hash: String
    ): Single<BookmarksPojo>

    @GET("/subscribers/bookmarks/continue/watching")
    fun getContinueWatchingBookmarks(
        @Query("hash") hash: String
    ): Single<BookmarksPojo>

    /**
     * Uses the hash-based query's path, extended with the serialId placeholder.
     */
    @GET("/subscribers/bookmarks/continue/watching/{serialId}")
    fun getContinueWatchingEpisode(
        @Path("serialId") serialId: Int
    ): Maybe<BookmarksPojo>

    @POST("/subscribers/bookmarks")
    fun addBookmark(
        @Body request: BookmarkRequestPojo,
        @Query("type") type: BookmarkTypePojo
    ): Completable

    @DELETE("/subscribers/bookmarks")
    fun deleteBookmarks(
        @Query("itemId") itemId: List<Int>,
        @Query("type") type: BookmarkTypePojo
    ): Completable

    /**
     * Relative path, so Retrofit resolves it against the base URL's path and not against the host
     * root like the other calls.
     */
    @GET("items/logos")
    fun getLogos(): Single<List<LogoPojo>>

}
