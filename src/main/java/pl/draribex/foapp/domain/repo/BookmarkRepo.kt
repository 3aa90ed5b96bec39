/*
 * Declares bookmark storage keyed by Bookmark.Type. Observers subscribe to bookmark lists or to
 * membership flags for an id. Update, invalidate, post and delete return Completables that signal
 * only success or failure.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

interface BookmarkRepo {
    fun trackBookmarksByType(type: Bookmark.Type): Observable<List<Bookmark>>
    /**
     * force defaults to false, so callers that omit it get the non-forced update.
     */
    fun updateBookmarks(force: Boolean = false): Completable
    fun invalidateBookmarks(): Completable
    fun trackIsInBookmarks(id: Int, type: Bookmark.Type): Observable<Boolean>
    fun getPlayTimeById(id: Int): Single<Int>
    /**
     * playTime defaults to null when the caller omits it.
     */
    fun postBookmark(item: IxdaDorItem, bookmarkType: Bookmark.Type, playTime: Int? = null): Completable
    fun deleteBookmark(id: Int, type: Bookmark.Type): Completable
    fun getBookmarkByIdAndType(id: Int, type: Bookmark.Type): Single<Bookmark>
}
