/*
 * Room access to user_details_table, written as an abstract class so that deleteAndInsert can have
 * a body; that method replaces all rows with one entity inside a single transaction.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity

@Dao
abstract class SubscriberDetailsDao {


    @Query("SELECT * FROM user_details_table")
    abstract fun getAll(): Observable<List<SubscriberDetailsEntity>>

    @Query("DELETE FROM user_details_table")
    abstract fun deleteAll(): Completable

    @Query("DELETE FROM user_details_table")
    abstract fun deleteAllSync()

    @Insert
    protected abstract fun insert(entity: SubscriberDetailsEntity): Completable

    @Insert
    abstract fun insertSync(entity: SubscriberDetailsEntity)

    @Transaction
    open fun deleteAndInsert(entity: SubscriberDetailsEntity){
        deleteAllSync()
        insertSync(entity)
    }

    /**
     * Completes empty when no row has a non-null firstName; if several rows qualify, it takes
     * whichever the query yields first.
     */
    @Query("select age from user_details_table where firstName is not null limit 1")
    abstract fun getUserAge(): Maybe<Int>
}
