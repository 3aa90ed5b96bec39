/*
 * Keeps an HTTP session alive with repeating heartbeats. start schedules an immediate
 * putHttpSession call on the io scheduler. Each success stores the server time and schedules the
 * next beat halfway to the session's till. Errors either retry on a growing back-off table or stop
 * and report to the listener. The callbacks share isRunning, retryAttempt and the pending timers
 * in disposables, and stop clears that pending work and the listener.
 */
package pl.draribex.foapp.data.source.ixdador.keeper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import timber.log.Timber

class HttpSessionKeeperImpl private constructor(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val serverTimeDao: ServerTimeDao
) : HttpSessionKeeper {
    companion object {

        private var instance: HttpSessionKeeperImpl? = null

        /**
         * Returns the stored instance, so the arguments only take effect on the first call.
         */
        fun getInstance(ixdaDorRemoteService: IxdaDorRemoteService, serverTimeDao: ServerTimeDao): HttpSessionKeeperImpl {
            return instance ?: HttpSessionKeeperImpl(
                ixdaDorRemoteService,
                serverTimeDao
            ).apply {
                instance = this
            }
        }
    }

    private var isRunning = false
    private var retryAttempt = 0
    private val disposables = CompositeDisposable()
    /**
     * Back-off delays in ms. Attempt 1 uses the first entry, and any attempt past the sixth keeps
     * using 900_000.
     */
    private val RETRY_INTERVALS_MS = arrayOf(1000, 60_000, 180_000, 300_000, 600_000, 900_000)

    // Callback invoked when the keep-alive encounters an error that should be surfaced.
    private var errorListener: (Throwable) -> Unit = {}

    override fun start(listener: (Throwable) -> Unit) {
        Timber.d("start()")
        errorListener = listener

        // A second start only swaps the listener, so no second heartbeat chain begins.
        if (!isRunning) {
            isRunning = true
            Timber.d("start() - fresh start")
            retryAttempt = 0
            scheduleNextHeartbeat(0, isSessionStart = true)
        } else {
            Timber.d("start() - already started")
        }
    }

    override fun stop() {
        Timber.d("stop() isRunning=${isRunning}")
        isRunning = false
        errorListener = {}
        // clear disposes pending timers and requests but keeps the container usable, so a later
        // start can schedule again.
        disposables.clear()
    }

    private fun scheduleNextHeartbeat(delayMs: Long, isSessionStart: Boolean = false) {
        Timber.d("scheduleNextHeartbeat next=${delayMs / 1000 / 60}min ${(delayMs / 1000) % 60}sec")
        // Each beat is a one-shot chain, and the next is scheduled only from the success or error
        // handler.
        Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap { ixdaDorRemoteService.putHttpSession() }
            .mapNetworkExceptions()
            .subscribe({
                updateSessionSuccess(it)
            }, {
                // isSessionStart is true only for the beat scheduled by start; retries and later
                // beats pass false.
                updateSessionError(it, isSessionStart = isSessionStart)
            }).addTo(disposables)
    }

    private fun updateSessionSuccess(session: HttpSessionPojo) {
        Timber.d("updateSessionSuccess ${session.till}")
        // A success resets back-off, so the next failure starts again at 1 s.
        retryAttempt = 0
        session.now?.let {
            serverTimeDao.updateServerTime(it)
        }
        session.till?.let {
            // Half the remaining lifetime by server clock: a till 600_000 ms ahead gives a 300_000
            // ms delay. A null till schedules no further beat.
            scheduleNextHeartbeat((it - serverTimeDao.currentTimeInMillis()) / 2)
        }
    }

    private fun updateSessionError(exception: Throwable, isSessionStart: Boolean) {
        Timber.w("updateSessionError ${exception::class.java.simpleName} ${exception.message} isRunning=${isRunning}")
        when {
            // Timeouts, unreachable hosts, server-side errors and an expired session on the first
            // beat all retry with back-off.
            exception is SocketTimeoutException || exception is UnknownHostException || exception is NoRouteToHostException || (exception is NetworkException && exception.isServerSide()) || (exception is NetworkException && exception.errorType == NetworkException.ErrorType.HTTP_SESSION_EXPIRED && isSessionStart) -> {
                retryAttempt += 1
                // Attempt 3 reads index 2 (180_000 ms), while attempt 9 is capped to index 5
                // (900_000 ms).
                val retryInMs = RETRY_INTERVALS_MS[min(retryAttempt, RETRY_INTERVALS_MS.size) - 1]
                Timber.w("updateSessionError - retry ($retryAttempt) after ${retryInMs}ms")
                scheduleNextHeartbeat(retryInMs.toLong())
            }
            // A bad request ends the chain, since nothing is rescheduled.
            exception is NetworkException && exception.isBadRequest() -> {
                Timber.w("updateSessionError - propagating error and stopping keep-alive")
                // mark as stopped and propagate to the registered error listener
                isRunning = false
                errorListener(exception)
            }
            else -> {
                // any other error: retry using the same interval schedule
                retryAttempt += 1
                val retryInMs = RETRY_INTERVALS_MS[min(retryAttempt, RETRY_INTERVALS_MS.size) - 1]
                Timber.w("updateSessionError - retry ($retryAttempt) after ${retryInMs}ms")
                scheduleNextHeartbeat(retryInMs.toLong())
            }
        }
    }
}
