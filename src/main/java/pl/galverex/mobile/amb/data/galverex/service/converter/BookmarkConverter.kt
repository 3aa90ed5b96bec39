/*
 * Maps a domain bookmark request to the bookmark database entity, carrying over the item id and
 * play time and stamping the current time.
 */
package pl.galverex.mobile.amb.data.galverex.service.converter

import org.threeten.bp.ZonedDateTime
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.bookmarks.BookmarkRequest
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem

object BookmarkConverter {

    fun BookmarkRequest.toEntity(bookmarkType: Bookmark.Type, itemType: IxdaDorItem.Type): BookmarkEntity =
        BookmarkEntity(
            itemId,
            BookmarkEntity.Type.valueOf(bookmarkType.name),
            playTime,
            itemType,
            null,
            ZonedDateTime.now()
        )

}
