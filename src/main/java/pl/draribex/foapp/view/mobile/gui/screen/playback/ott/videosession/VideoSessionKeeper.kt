/*
 * A single process-wide keeper holds the current session's id, prolong URL and expiry callback, so
 * starting a new session always stops and deletes the previous one first. startKeepAlive builds an
 * RxJava interval whose ticks become ping Completables, routes errors through the retry closure
 * and sends the errors it lets through to onError. pingFailed clears the state and invokes the
 * caller's callback once. stop disposes the interval, asks the delete use case to remove the
 * session and resets every field.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.model.player.VideoSession
import timber.log.Timber

/**
 * Keeps the video session of the current playback alive: pings it every prolong interval, retries
 * failed pings (KeepAliveRetryHandler) and deletes it on stop.
 */
object VideoSessionKeeper : KoinComponent {

    /**
     * Handed to the retry closure as its retry limit.
     */
    private const val MAX_RETRIES = 3

    val pingVideoSessionUseCase: PingVideoSessionUseCase by inject()
    private val deleteVideoSessionUseCase: DeleteVideoSessionUseCase by inject()

    /**
     * Empty means no session is kept; stop deletes a session only when this is non-empty.
     */
    var sessionId: String = ""
        private set
    var prolongUrl: String = ""
        private set

    /**
     * Reset to this default after every stop or expiry, so an old caller's callback is neither
     * kept nor called for a later session.
     */
    private var expiredListener: (Throwable) -> Unit = VideoSessionKeeperExpiredListenerClosure
    private var keepAlive: Disposable? = null

    fun startKeepAlive(session: VideoSession, onExpired: (Throwable) -> Unit) {
        // Always stops first, so a previous session is deleted even when the new one is rejected
        // below.
        stop()
        // A session without an id, or with an interval of zero or less, is not kept alive at all,
        // and the fields stay cleared.
        if (session.id.isEmpty() || session.prolongInterval <= 0) {
            return
        }
        sessionId = session.id
        prolongUrl = session.prolongUrl
        expiredListener = onExpired
        // Fresh counters for each start, shared only by the tick and retry closures of this one
        // subscription.
        val retryCounter = AtomicInteger(0)
        val isFirstSkipped = AtomicReference<Boolean?>(false)
        val tick = VideoSessionKeeperStartKeepAliveClosure(isFirstSkipped, retryCounter)
        val retry = VideoSessionKeeperStartKeepAliveClosure2(retryCounter, MAX_RETRIES, session, session.errorInterruptTime.toLong())
        val onError = VideoSessionKeeperStartKeepAliveClosure4(this)
        // The initial delay of 0 emits the first tick at once; with a prolongInterval of 30, ticks
        // fall at 0, 30 and 60 seconds, and so on.
        keepAlive = Flowable.interval(0, session.prolongInterval.toLong(), TimeUnit.SECONDS)
            .flatMapCompletable { tick(it) }
            .retryWhen { retry(it) }
            .subscribe({}, { onError(it) })
    }

    /**
     * Clears the fields without a delete call and calls the listener before resetting it, so a
     * given onExpired fires at most once per start.
     */
    internal fun pingFailed(error: Throwable) {
        Timber.w(error, "video session $sessionId expired")
        keepAlive = null
        sessionId = ""
        prolongUrl = ""
        expiredListener(error)
        expiredListener = VideoSessionKeeperExpiredListenerClosure
    }

    fun stop() {
        // Disposing first stops further pings before the session is deleted.
        keepAlive?.dispose()
        keepAlive = null
        if (sessionId.isNotEmpty()) {
            // The delete runs on its own subscription; stop does not wait for it and clears the
            // fields at once.
            deleteVideoSessionUseCase(sessionId, prolongUrl)
                .subscribe({}, { VideoSessionKeeperStopClosure(it) })
        }
        sessionId = ""
        prolongUrl = ""
        expiredListener = VideoSessionKeeperExpiredListenerClosure
    }

    fun reportToCrashlytics(error: Throwable, session: VideoSession) {
        error.report(message = "video session keep alive failed", details = session.toString(), tag = "VideoSessionKeeper")
    }
}
