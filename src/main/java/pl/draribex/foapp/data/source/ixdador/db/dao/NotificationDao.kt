/*
 * Declares the RxJava contract for inserting, deleting, listing and counting NotificationEntity
 * records, and carries no Room annotations.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity

interface NotificationDao{
    fun insert(entity: NotificationEntity): Completable
    fun delete(notificationId: Int): Completable
    fun getAll(): Observable<List<NotificationEntity>>
    fun trackCount(): Observable<Int>
}
