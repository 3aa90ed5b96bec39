package pl.draribex.foapp.data.source.ixdador

import android.os.SystemClock
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.helper.HeaderHelper
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PaidProductRepo
import timber.log.Timber
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class PaidProductRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) : PaidProductRepo {

    internal val paidProductIdsSubject = BehaviorSubject.create<List<Int>>()
    private var lastCheckForUpdatesMs = 0L //uses SystemClock.elapsedRealtime() instead of System.currentTimeMillis() for getting current time
    private var lastCheckApiModifiedAt = ""

    init {
        // Seeded with an empty list so the subject always has a value and the cache lookup returns
        // false rather than null.
        paidProductIdsSubject.onNext(emptyList())
    }

    companion object {
        /**
         * If the api modified-at header is not available, fetch will be done.
         * As an additional check to avoid unnecessary fetching we check how much time has passed
         * since last fetch. If it's not much consider fetching data not needed.
         */
        const val VALIDITY_TIME_MS = 5 * 60 * 1000 // how long is fetched list valid till, when it's required to check if it was updated
        const val MIN_RETRY_DELAY_MS = 5 * 1000 // when fetching data failed for some reason wait at least for this time with next attempts
    }

    override fun trackIsProductPaid(productId: Int): Observable<Boolean> {
        // This check runs without the lock, so it can read a stale timestamp. The worst outcome is
        // an extra fetch attempt, which fetchPaidProductsSync checks again under the lock.
        return if (checkIfDataUpToDate(now())) {
            paidProductIdsSubject.map { productId in it }
        } else {
            // The caller gets no values until the fetch ends, whether it succeeds or fails. After
            // that it sees the current list, which may be empty.
            val completableSubject = CompletableSubject.create()
            fetchPaidProducts().doFinally {
                completableSubject.onComplete()
            }.fireAndForget()

            completableSubject.andThen(
                    paidProductIdsSubject.map { productId in it }
            )
        }
    }

    override fun getIsProductPaidFromCache(productId: Int): Boolean? {
        return paidProductIdsSubject.value?.let {
            productId in it
        }
    }

    override fun reloadPaidProducts(): Completable {
        if (BuildConfig.IS_AVOD) {
            return Completable.complete()
        }

        return Completable.fromCallable {
            Timber.d("reloadPaidProducts() start")
            // Clearing both the time and the modified-at value makes the next check treat the data
            // as stale, so both the HEAD request and the full fetch are done.
            LOCK.write { // lock all reads and writes for this repository instance
                lastCheckForUpdatesMs = 0
                lastCheckApiModifiedAt = ""
            }
        }.andThen(fetchPaidProducts()).doOnError {
            LOCK.write {
                // if fetch was unable to get new list of available products, we clear all previous paid products
                paidProductIdsSubject.onNext(emptyList())
            }
        }
    }

    override fun fetchPaidProducts(): Completable {
        if(BuildConfig.IS_AVOD) {
            return Completable.complete()
        }

        return Completable.fromCallable() {
            fetchPaidProductsSync()
        }
            .subscribeOn(Schedulers.io())
            .doOnDispose {
                Timber.w("fetchPaidProducts() - process was interrupted, resetting timers.")
                resetLastCheckTimersOnError()
            }
            .doOnError { t: Throwable ->
                Timber.e(t)
                resetLastCheckTimersOnError()
            }
    }

    private fun fetchPaidProductsSync() {
        Timber.d("fetchPaidProducts() start")
        val now = now()
        //check if update is needed and if true, perform update action in write lock
        LOCK.read {
            //check if there is need to keep checking device state or we can stop(if data is up to date)
            Timber.d("fetchPaidProducts() read lock check if data is up to date")
            if (checkIfDataUpToDate(now)) {
                Timber.d("fetchPaidProducts() read lock data is up to date")
                return
            }
            Timber.d("fetchPaidProducts() read lock data is not up to date")
        } //end read

        // The read lock cannot be upgraded to a write lock, so the read block has to end before
        // this write lock is taken.
        LOCK.write {
            //check if there is need to keep checking device state or we can stop(if data is up to date)
            Timber.d("fetchPaidProducts() write lock check if data is up to date")
            // Checked again under the write lock because another thread may have finished a fetch
            // between releasing the read lock and getting the write lock.
            if (checkIfDataUpToDate(now)) {
                Timber.d("fetchPaidProducts() write lock data is up to date")
                return
            }

            Timber.d("fetchPaidProducts() write lock data is not up to date - checking if fetch needed")
            headPaidProducts().flatMapCompletable {
                Timber.d("fetchPaidProducts() is fetch needed $it")
                if (it) {
                    val r = ixdaDorRemoteService.getAvailableProducts().flatMapCompletable {
                        paidProductIdsSubject.onNext(it)
                        Timber.d("fetchPaidProducts() fetched: ${it.size}")

                        Completable.complete()
                    }
                    return@flatMapCompletable r
                }

                return@flatMapCompletable Completable.complete()
            }
                    .blockingAwait()

            //update completed
            lastCheckForUpdatesMs = now()
        } //end write
    }

    private fun headPaidProducts(): Single<Boolean> {
        Timber.d("headPaidProducts()")
        return ixdaDorRemoteService.headAvailableProducts()
                .mapNetworkExceptions()
                .flatMap {
                    val currApiModifiedAt = HeaderHelper.extractApiModifiedAt(it)
                    Timber.d("headPaidProducts() currApiModifiedAt = $currApiModifiedAt")
                    return@flatMap when {
                        // A header value equal to the last one seen means the list is unchanged.
                        // An empty value never matches, so a response without the header always
                        // leads to a fetch.
                        currApiModifiedAt != "" && currApiModifiedAt == lastCheckApiModifiedAt ->
                            Single.just(false)
                        else -> {
                            if (currApiModifiedAt == "") {
                                Timber.d("headPaidProducts() currApiModifiedAt is empty")
                            }
                            // Stored before the list is fetched. If that fetch fails,
                            // resetLastCheckTimersOnError clears it so the next attempt will fetch
                            // again.
                            lastCheckApiModifiedAt = currApiModifiedAt
                            Single.just(true)
                        }
                    }
                }
    }

    /**
     * Data is up to date when the last check happened less than VALIDITY_TIME_MS ago.
     */
    private fun checkIfDataUpToDate(now: Long) = when {
        // Zero means no completed check yet, or a reload was forced. elapsedRealtime is used
        // because it does not change when the wall clock is adjusted.
        lastCheckForUpdatesMs == 0L -> false
        now - lastCheckForUpdatesMs < VALIDITY_TIME_MS -> true

        else -> false
    }

    private fun resetLastCheckTimersOnError() {
        LOCK.write {
            // the data expires MIN_RETRY_DELAY_MS from now, so the next attempt waits at least that long
            lastCheckForUpdatesMs = now() - VALIDITY_TIME_MS + MIN_RETRY_DELAY_MS
            lastCheckApiModifiedAt = ""
        }
    }

    private fun now() = SystemClock.elapsedRealtime()

    private val LOCK = ReentrantReadWriteLock()

}
