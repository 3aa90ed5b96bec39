/*
 * Declares the Room queries over bookmark_table, where each row is found by product id and
 * bookmark type, and BookmarkDao_Impl supplies their bodies. Single reads fail when nothing
 * matches. Observable reads emit again whenever the table changes. Completable writes run only
 * when subscribed, while the Sync methods run at once on the calling thread.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM bookmark_table WHERE productId = :id AND bookmarkType = :type")
    fun getBookmark(id: Int, type: BookmarkEntity.Type): Single<BookmarkEntity>

    @Query("SELECT * FROM bookmark_table WHERE bookmarkType = :type ORDER BY modifiedAt DESC")
    fun trackBookmarks(type: BookmarkEntity.Type): Observable<List<BookmarkEntity>>

    @Query("SELECT COUNT(*) FROM bookmark_table WHERE productId = :id AND bookmarkType = :type")
    fun trackHasBookmark(id: Int, type: BookmarkEntity.Type): Observable<Int>

    /**
     * 'WATCHED' must equal the name() of the matching BookmarkEntity.Type constant, because types
     * are stored by enum name; only rows of that type are read here.
     */
    @Query("SELECT playTime FROM bookmark_table WHERE productId = :id AND bookmarkType = 'WATCHED'")
    fun getPlayTime(id: Int): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BookmarkEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(entities: List<BookmarkEntity>)

    @Query("DELETE FROM bookmark_table WHERE productId = :id AND bookmarkType = :type")
    fun delete(id: Int, type: BookmarkEntity.Type): Completable

    @Query("DELETE FROM bookmark_table")
    fun deleteAll(): Completable

    @Query("DELETE FROM bookmark_table")
    fun deleteAllSync()

    /**
     * The delete and the insert share one transaction, so a failing insert also undoes the delete
     * and no commit leaves the table empty in between.
     */
    @Transaction
    fun replaceAllSync(entities: List<BookmarkEntity>) {
        deleteAllSync()
        insertAllSync(entities)
    }
}
