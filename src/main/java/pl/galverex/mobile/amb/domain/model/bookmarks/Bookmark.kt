/*
 * Models one bookmark entry that ties a media item to its bookmark type, playback position and
 * timestamps, with nested enums for title kinds and watch kinds.
 */
package pl.galverex.mobile.amb.domain.model.bookmarks

import org.threeten.bp.ZonedDateTime
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem

data class Bookmark(
    val bookmarkType: Bookmark.Type,
    val playTime: Int,
    val watchedAt: ZonedDateTime?,
    val modifiedAt: ZonedDateTime,
    val item: IxdaDorItem
) {

    enum class Title {
        VOD,
        EPISODE,
        EPG
    }

    /**
     * NOT_DEFINED and NOT_KNOWN are separate values; Bookmarks uses NOT_KNOWN as its default type.
     */
    enum class Type {
        WATCHED,
        RATING,
        FAVOURITE,
        REMINDER,
        PLAYLIST,
        NOT_DEFINED,
        NOT_KNOWN
    }

    enum class WatchType {
        CONTINUE,
        NEXT
    }
}
