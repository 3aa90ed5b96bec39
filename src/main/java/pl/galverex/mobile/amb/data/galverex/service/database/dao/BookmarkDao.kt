/*
 * Room access to the bookmarks table, where a row is found by bookmark type and product id; writes
 * return Completable and reads return Observable or Maybe, except insertAllSync, which runs on the
 * caller's thread.
 */
package pl.galverex.mobile.amb.data.galverex.service.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity

@Dao
interface BookmarkDao {

  /**
   * REPLACE overwrites a row with the same type and product id, so inserting again updates it.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAllSync(bookmarks: List<BookmarkEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(bookmark: BookmarkEntity): Completable

  @Query("DELETE FROM bookmarks")
  fun deleteAll(): Completable

  /**
   * Only rows of the given type are removed; unmatched ids are ignored.
   */
  @Query("DELETE FROM bookmarks WHERE bookmark_type=(:type) AND product_id IN (:ids)")
  fun deleteByIds(
      ids: List<Int>,
      type: BookmarkEntity.Type
  ): Completable

  @Query("SELECT * FROM bookmarks WHERE bookmark_type = :type")
  fun getBookmarksByType(type: BookmarkEntity.Type): Observable<List<BookmarkEntity>>

  /**
   * Completes empty when no row matches.
   */
  @Query("SELECT * FROM bookmarks WHERE bookmark_type = :type AND product_id = :id")
  fun getBookmark(
      id: Int,
      type: BookmarkEntity.Type
  ): Maybe<BookmarkEntity>
}
