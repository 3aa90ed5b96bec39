/*
 * Stores OfflineIpressoActivityAdd records in a local database through the offline event DAO and
 * reads them back. Each record is converted to and from OfflineEventEntity, and its parameter map
 * is stored as a JSON string through a single Moshi adapter. Every DAO call is subscribed on the
 * io scheduler, so database work runs off the caller's thread.
 */
package pl.draribex.foapp.data.source.ixdador

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.model.OfflineEventEntity
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import timber.log.Timber

class OfflineEventsRepoImpl(
        private val ixdaDorDatabase: IxdaDorDatabase
) : OfflineEventsRepo {

    private val moshi = Moshi.Builder().build()
    /**
     * Because values are typed as Any, Moshi parses JSON numbers back as Double, so an Int
     * parameter written as 5 reads back as 5.0.
     */
    private val jsonAdapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java))

    override fun insertEvent(offlineIpressoActivityAdd: OfflineIpressoActivityAdd): Completable {
        Timber.d("=== insertEvent to local database.")
        // map() runs when insertEvent is called, not when the Completable is subscribed, so the
        // stored eventTime is taken at call time.
        return ixdaDorDatabase.offlineEventDao().insert(offlineIpressoActivityAdd.map()).subscribeOn(Schedulers.io())
    }

    override fun deleteEvent(offlineEventId: Int): Completable {
        return ixdaDorDatabase.offlineEventDao().delete(offlineEventId).subscribeOn(Schedulers.io())
    }

    override fun trackAllEvents(): Single<List<OfflineIpressoActivityAdd>> {
        // The entity-to-domain mapping runs after the DAO emits, on the io thread chosen above.
        return ixdaDorDatabase.offlineEventDao().trackAllEvents().subscribeOn(Schedulers.io()).map { offlineEventEntities ->
            offlineEventEntities.map {
                it.toOfflineActivityAdd()
            }
        }
    }

    private fun OfflineEventEntity.toOfflineActivityAdd() =
            OfflineIpressoActivityAdd(
                    id = id,
                    idCustomer = idCustomer,
                    typeContact = typeContact,
                    idContact = idContact,
                    key = key,
                    parameter = jsonAdapter.fromJson(parameter ?: ""),
                    date = date
            )

    /**
     * Builds an entity without an id. eventTime is read from ServerTime.inMillis at conversion
     * time, while date is copied from the domain object.
     */
    fun OfflineIpressoActivityAdd.map(): OfflineEventEntity =
            OfflineEventEntity(
                    idCustomer = idCustomer,
                    typeContact = typeContact,
                    idContact = idContact,
                    key = key,
                    parameter = jsonAdapter.toJson(parameter),
                    date = date,
                    eventTime = ServerTime.inMillis
            )
}
