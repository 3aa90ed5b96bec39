/*
 * Stores notifications in the local database through its notification DAO, converting between
 * domain objects and entities with NotificationConverter. Inserts and deletes return Completables,
 * while the notification list and the count are exposed as Observables. Every operation subscribes
 * on the io scheduler, so the DAO work runs off the calling thread.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.source.ixdador.converter.NotificationConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.repo.NotificationRepo

import timber.log.Timber

class NotificationDBRepoImpl(
    private val db: IxdaDorDatabase
) : NotificationRepo {

    /**
     * Asks the database for the DAO on every call instead of keeping it in a field.
     */
    private fun getDao() =
        db.notificationDao()

    private fun Notification.toEntity() =
        NotificationConverter.domainToEntity(this)

    override fun addNotification(notification: Notification): Completable {
        // This log runs as soon as the method is called, even if the returned Completable is never
        // subscribed.
        Timber.d("add repo " + notification.title + " "  + notification.clickAction)
        return getDao()
            .insert(notification.toEntity())
            .subscribeOn(Schedulers.io())
    }

    override fun trackNotifications(): Observable<List<Notification>> {
        return getDao()
            .getAll()
            .map { NotificationConverter.entityListToDomainList(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only the id is passed on, so the notification's other fields play no part in the delete.
     */
    override fun removeNotification(notification: Notification): Completable {
        return getDao()
            .delete(notification.id)
            .subscribeOn(Schedulers.io())
    }

    override fun trackNotificationCount(): Observable<Int> {
        return getDao()
            .trackCount()
            .subscribeOn(Schedulers.io())
    }
}
