/*
 * Uploads analytics events stored locally while offline, but only when the network state use case
 * reports a connection; when it reports no connection, nothing is sent. Stored events are sent one
 * at a time in list order. Each one is deleted from local storage after a successful send, or
 * after a rejection for a reason other than lost connectivity.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.Observable

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class FlushOfflineEventsUseCase(
    private val analyticsRepo: AnalyticsRepo,
    private val offlineEventsRepo: OfflineEventsRepo,
    private val devLogger: DevLogger,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase
) {
    operator fun invoke(): Completable {
        return trackNetworkStateUseCase()
            .flatMapCompletable { ifHaveInternet ->
                devLogger.d(TAG, "=== invoke(), internet connected: $ifHaveInternet")
                if (ifHaveInternet) {
                    offlineEventsRepo.trackAllEvents()
                        .flatMapObservable { Observable.fromIterable(it) }
                        .concatMapCompletable {
                            flushEvent(it)
                        }
                } else {
                    Completable.complete()
                }
            }
    }

    internal fun flushEvent(event: OfflineIpressoActivityAdd): Completable {
        devLogger.d(TAG, "=== flushEvent() : $event")
        // Deferring the delete means it is only requested after the send completes.
        return analyticsRepo.sendOfflineEvent(event)
            .andThen(Completable.defer { offlineEventsRepo.deleteEvent(event.id) })
            .onErrorResumeNext {
                // Events rejected for reasons other than missing connectivity are dropped
                if (it is AppException && it.type != AppException.Type.INTERNET_DISCONNECTED) {
                    offlineEventsRepo.deleteEvent(event.id)
                } else {
                    Completable.error(it)
                }
            }
    }

    companion object {
        val TAG = FlushOfflineEventsUseCase::class.java.simpleName
    }
}
