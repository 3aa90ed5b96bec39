package pl.galverex.mobile.amb.data.galverex.service.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.NoSuchElementException
import org.threeten.bp.ZonedDateTime
import pl.galverex.mobile.amb.data.galverex.service.database.dao.BookmarkItemDao
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem

@Entity(tableName = "bookmarks", primaryKeys = ["bookmark_type", "product_id"])
data class BookmarkEntity(
    @ColumnInfo(name = "product_id")
    val productId: Int,
    @ColumnInfo(name = "bookmark_type")
    val bookmarkType: Type,
    @ColumnInfo(name = "play_time", defaultValue = "0")
    val playTime: Int = 0,
    @ColumnInfo(name = "product_type")
    val productType: IxdaDorItem.Type,
    @ColumnInfo(name = "watched_at")
    val watchedAt: ZonedDateTime? = null,
    @ColumnInfo(name = "modified_at")
    val modifiedAt: ZonedDateTime
) {

  enum class Type {
    WATCHED,
    RATING,
    FAVOURITE,
    REMINDER,
    PLAYLIST,
    NOT_DEFINED,
    NOT_KNOWN
  }

  companion object {

    fun BookmarkEntity.toDomain(): Bookmark {
      // Throws NoSuchElementException when the item is not in the map, for example after a process
      // restart, since rows persist but the map does not.
      val item = BookmarkItemDao.getItem(
          IxdaDorItem.Key(productId, productType)
      ) ?: throw NoSuchElementException(
          "IxdaDor item for product id=$productId type=$productType is not " +
              "in cache (yet?)"
      )

      return Bookmark(
          bookmarkType = Bookmark.Type.valueOf(bookmarkType.name),
          playTime = playTime,
          watchedAt = watchedAt,
          modifiedAt = modifiedAt,
          item = item
      )
    }
  }
}
