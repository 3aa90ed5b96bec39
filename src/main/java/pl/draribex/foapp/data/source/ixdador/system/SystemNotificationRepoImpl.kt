/*
 * Reports the system notification count by querying a content provider URI and publishing the
 * result through a BehaviorSubject seeded with -1. trackNotificationCount runs the query on the
 * calling thread before it returns the subject, so a new subscriber gets the fresh count as its
 * first value. onNewSystemNotificationReceived runs the same query again, but only when its Single
 * is subscribed.
 */
package pl.draribex.foapp.data.source.ixdador.system

import android.content.Context
import android.net.Uri

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.model.notification.SystemNotificationContract
import pl.draribex.foapp.domain.repo.SystemNotificationRepo

import timber.log.Timber

class SystemNotificationRepoImpl(
    private val context: Context
) : SystemNotificationRepo {

    /**
     * Replays its latest value to each new subscriber; -1 stays the value until a query emits.
     */
    private val notificationCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    override fun trackNotifications(): Observable<List<Notification>> {
        Timber.e("Tracking of system notifications is not implemented yet!")
        return Observable.just(emptyList())
    }

    override fun trackNotificationCount(): Observable<Int> {
        queryForNotificationCount()
        return notificationCountSubject
    }

    /**
     * Emits 0 and returns true when the cursor is null or empty. Any exception emits 0 and returns
     * false, so every call emits exactly one value.
     */
    private fun queryForNotificationCount(): Boolean {
        return try {
            val retCursor = context.contentResolver.query(
                Uri.parse(SystemNotificationContract.NOTIFS_COUNT_URI), null, null, null, null
            )
            var count = 0
            if (retCursor?.moveToFirst() == true) {
                count = retCursor.getInt(retCursor.getColumnIndex(SystemNotificationContract.COLUMN_COUNT))
            }
            retCursor?.close()

            Timber.d("queryForNotificationCount result = $count")
            notificationCountSubject.onNext(count)
            true
        } catch (t: Throwable) {
            Timber.e("Could not get system notifications count: ${t.message}")
            notificationCountSubject.onNext(0)
            false
        }
    }

    override fun onNewSystemNotificationReceived(): Single<Boolean> {
        return Single.fromCallable {
            queryForNotificationCount()
        }
    }
}
