/*
 * Turns a stream of errors into a retry-decision stream by passing each error through one
 * KeepAliveRetryHandler with flatMap.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

import io.reactivex.Flowable

import java.util.concurrent.atomic.AtomicInteger

import org.reactivestreams.Publisher

import pl.draribex.foapp.domain.model.player.VideoSession

class VideoSessionKeeperStartKeepAliveClosure2(
    private val retryCounter: AtomicInteger,
    private val maxRetries: Int,
    private val session: VideoSession,
    private val retryDelayInSec: Long
) : (Flowable<Throwable>) -> Publisher<*> {

    override fun invoke(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        // A new handler is built per invoke call, but it reads the caller's shared AtomicInteger,
        // so counts carry across.
        return throwableFlowable.flatMap(KeepAliveRetryHandler(retryCounter, maxRetries, session, retryDelayInSec))
    }
}
