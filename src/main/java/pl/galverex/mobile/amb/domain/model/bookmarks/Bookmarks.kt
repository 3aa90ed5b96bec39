/*
 * Groups bookmarks of one type under an optional id and title, and every field has a default.
 */
package pl.galverex.mobile.amb.domain.model.bookmarks

data class Bookmarks(val id: Int? = null,
                     val type: Bookmark.Type = Bookmark.Type.NOT_KNOWN,
                     val title: String? = null,
                     val items: List<Bookmark> = emptyList()) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var continueWatchingItems: List<Any>? = null
}
