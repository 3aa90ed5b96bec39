/*
 * Room row for an item's bookmark; the composite key of productId and bookmarkType allows at most
 * one row per product for each bookmark kind.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/** A bookmark of an item (favourite, watched, rating...), one row per item and bookmark type. */
@Entity(tableName = "bookmark_table", primaryKeys = ["productId", "bookmarkType"])
data class BookmarkEntity(
    val productId: Int,
    val productType: IxdaDorItem.Type,
    val bookmarkType: Type,
    val playTime: Int?,
    val watchedAt: ZonedDateTime?,
    val modifiedAt: ZonedDateTime
) {
    /**
     * Bookmark kinds, stored in the bookmarkType key column.
     */
    enum class Type {
        FAVOURITE, WATCHED, PLAYLIST, RATING, REMINDER
    }
}
