/*
 * A bookmark as received, without a type. toEntity returns a domain Bookmark, not a
 * BookmarkEntity, with type NOT_DEFINED and the other fields, including the full item, copied
 * unchanged.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.bookmarks

import org.threeten.bp.ZonedDateTime
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem

data class BookmarkPojo(
    val item: IxdaDorItem,
    val playTime: Int,
    val modifiedAt: ZonedDateTime,
    val watchedAt: ZonedDateTime? = null
) {

  companion object {

    fun toEntity(pojo: BookmarkPojo): Bookmark {
      return Bookmark(
          bookmarkType = Bookmark.Type.NOT_DEFINED,
          playTime = pojo.playTime,
          watchedAt = pojo.watchedAt,
          modifiedAt = pojo.modifiedAt,
          item = pojo.item
      )
    }
  }
}
