/*
 * Pairs a bookmark with its WatchType, either CONTINUE or NEXT.
 */
package pl.galverex.mobile.amb.domain.model.bookmarks

data class WatchNextBookmark(
    val bookmark: Bookmark,
    val watchType: Bookmark.WatchType
)
