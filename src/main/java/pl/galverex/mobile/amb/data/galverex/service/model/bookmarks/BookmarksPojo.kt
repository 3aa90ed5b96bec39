/*
 * Maps a bookmarks response to the domain Bookmarks, converting each item with
 * BookmarkPojo.toEntity. Both mappers are extension functions declared in the companion, so
 * callers need the companion in scope or imported.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.bookmarks

import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks

/** One list of bookmarks as the bookmarks endpoints return it. */
data class BookmarksPojo(
    val id: Int? = null,
    val type: BookmarkTypePojo = BookmarkTypePojo.NOT_DEFINED,
    val title: String? = null,
    val items: List<BookmarkPojo> = emptyList()
) {

    companion object {

        /**
         * Types are matched by name: every BookmarkTypePojo constant, NOT_DEFINED included, needs
         * a Bookmark.Type constant of the same name, or valueOf throws IllegalArgumentException.
         */
        fun BookmarksPojo.toEntity(): Bookmarks = Bookmarks(
            id = id,
            type = Bookmark.Type.valueOf(type.name),
            title = title,
            items = items.map { BookmarkPojo.toEntity(it) }
        )

        /** As toEntity, with the bookmarked items also listed as the ones to continue watching. */
        fun BookmarksPojo.toContinueWatchingEntity(): Bookmarks =
            toEntity().apply { continueWatchingItems = items.map { it.item } }
    }
}
