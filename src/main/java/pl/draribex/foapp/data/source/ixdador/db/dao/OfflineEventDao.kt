/*
 * Room access to offline_event_table. insert replaces any row that has the same primary key.
 * trackAllEvents returns a Single, so it emits one snapshot and never reports later changes.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.model.OfflineEventEntity

@Dao
interface OfflineEventDao {

    @Query("DELETE FROM offline_event_table WHERE id = :id")
    fun delete(id: Int): Completable

    @Query("SELECT * FROM offline_event_table")
    fun trackAllEvents(): Single<List<OfflineEventEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: OfflineEventEntity): Completable
}
