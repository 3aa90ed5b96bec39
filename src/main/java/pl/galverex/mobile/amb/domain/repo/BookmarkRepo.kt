package pl.galverex.mobile.amb.domain.repo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.bookmarks.BookmarkRequest
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem

interface BookmarkRepo {

    /**
     * Completes empty when no bookmark of this type exists for the item.
     */
    fun getBookmarkByItemIdAndType(id: Int, type: Bookmark.Type): Maybe<Bookmark>

    fun getBookmarksByType(type: Bookmark.Type): Observable<List<Bookmark>>

    fun getFavouritesBookmarks(): Single<Bookmarks>

    fun getWatchedBookmarks(): Single<Bookmarks>

    /**
     * Gets continue watching bookmarks.
     */
    fun getContinueWatching(): Single<Bookmarks>

    /**
     * Maybe rather than Single, so a serial with no continue-watching entry can complete without a
     * value.
     */
    fun getContinueWatchingEpisode(serialId: Int): Maybe<Bookmarks>

    fun getRemindersBookmarks(): Single<Bookmarks>

    fun getRating(): Single<Bookmarks>

    /**
     * Add given item to [type] bookmarks.
     * @param type Favourites Or Reminders
     */
    fun addBookmarkByType(type: Bookmark.Type, request: BookmarkRequest, itemType: IxdaDorItem.Type): Completable

    /**
     * Delete [itemIds] from given [type] bookmarks.
     * @param type Favourites Reminders Or Watched.
     */
    fun deleteBookmarkByType(type: Bookmark.Type, itemIds: List<Int>): Completable

    /**
     * Delete all bookmarks locally.
     */
    fun deleteLocalAllBookmarks(): Completable
}
