/*
 * Declares a store of queued activity events: each event is inserted, all are read as one Single,
 * and each is deleted by Int row id.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd

interface OfflineEventsRepo {

    fun insertEvent(event: OfflineIpressoActivityAdd): Completable

    /**
     * Despite its name, this returns a Single, so it emits one list and does not follow later
     * inserts.
     */
    fun trackAllEvents(): Single<List<OfflineIpressoActivityAdd>>

    fun deleteEvent(rowId: Int): Completable
}
