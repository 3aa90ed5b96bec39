/*
 * Bookmark categories. NOT_DEFINED is the default type in BookmarksPojo.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

enum class BookmarkTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    FAVOURITE,
    WATCHED,
    PLAYLIST,
    RATING,
}
