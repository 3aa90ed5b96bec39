/*
 * Decides for each error it receives whether to wait and continue, by returning a timer Flowable,
 * or to stop, by returning an error Flowable. The retryCounter is shared with
 * VideoSessionKeeperStartKeepAliveClosure, which resets it to zero on each later tick, so the
 * budget restarts per tick.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

import io.reactivex.Flowable

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import org.reactivestreams.Publisher

import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.model.player.VideoSession

import timber.log.Timber

class KeepAliveRetryHandler(
    private val retryCounter: AtomicInteger,
    private val maxRetries: Int,
    private val session: VideoSession,
    private val retryDelayInSec: Long
) : (Throwable) -> Publisher<*> {

    override fun invoke(error: Throwable): Publisher<*> {
        Timber.w("retry: exception: ${error.javaClass.name} tries: $retryCounter / $maxRetries")

        return when {
            // Compares the pre-increment value and runs before the type checks, so with maxRetries
            // 3 counts 0 to 2 proceed and the fourth error fails even if it is an IOException.
            retryCounter.getAndIncrement() >= maxRetries ->  {
                Timber.w("retry: attempts till now: $retryCounter / $maxRetries")
                VideoSessionKeeper.reportToCrashlytics(error, session)
                Flowable.error<Any>(error)
            }
            error is TimeoutException || error is IOException ->  {
                Timber.w("retry: due to exception: ${error.javaClass.simpleName} next attempt: ${retryDelayInSec / 4} sec. ")
                // Integer division: a 10 s delay waits 2 s, and any delay below 4 s waits 0 s.
                Flowable.timer(retryDelayInSec/4, TimeUnit.SECONDS)
            }
            // Bad requests stop at once, though this attempt was already counted.
            error is NetworkException && error.isBadRequest()-> {
                Timber.w("retry: no retry: exception ${error.javaClass.simpleName} stops!")
                VideoSessionKeeper.reportToCrashlytics(error, session)
                Flowable.error<Any>(error)
            }
            else -> {
                Timber.w("retry: default behavior: stats: $retryCounter / $maxRetries")
                // Any other error waits the full retryDelayInSec.
                Flowable.timer(retryDelayInSec, TimeUnit.SECONDS)
            }
        }
    }
}
