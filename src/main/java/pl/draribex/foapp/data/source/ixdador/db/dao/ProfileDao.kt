/*
 * Room access to user_profile_table. Its Rx variants do their work when subscribed, and its
 * blocking variants serve the transaction below. The inserts use Room's default conflict strategy,
 * which aborts on a duplicate primary key.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity

@Dao
interface ProfileDao {

    @Query("SELECT * FROM user_profile_table")
    fun trackAllProfiles(): Observable<List<ProfileEntity>>

    @Query("SELECT * FROM user_profile_table WHERE uid = :uid")
    fun getProfileByUid(uid: String): Single<ProfileEntity>

    @Query("DELETE FROM user_profile_table")
    fun clearAll(): Completable

    @Query("DELETE FROM user_profile_table")
    fun clearAllSync()

    /**
     * Both blocking calls run in one transaction, so readers never see the table emptied and not
     * yet refilled.
     */
    @Transaction
    fun deleteAllAndInsert(profiles: List<ProfileEntity>) {
        clearAllSync()
        insertAllSync(profiles)
    }

    @Insert
    fun insertAll(list: List<ProfileEntity>): Completable

    @Insert
    fun insertAllSync(list: List<ProfileEntity>)

    @Insert
    fun insert(entity: ProfileEntity): Completable
}
