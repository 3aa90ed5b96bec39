/*
 * Maps each timer tick to a Completable: until isFirstSkipped is true it completes at once,
 * afterwards it pings through VideoSessionKeeper's use case with its sessionId and prolongUrl. The
 * shared retryCounter is zeroed on each ping, giving KeepAliveRetryHandler a fresh budget.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

import io.reactivex.Completable
import io.reactivex.CompletableSource

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class VideoSessionKeeperStartKeepAliveClosure(
    private val isFirstSkipped: AtomicReference<Boolean?>,
    private val retryCounter: AtomicInteger,
) : (Long) -> CompletableSource {
    override fun invoke(aLong: Long): CompletableSource {
        // The first tick is skipped; every later one pings the session and resets the retry count.
        return if (isFirstSkipped.get() != true) {
            isFirstSkipped.set(true)
            Completable.complete()
        } else {
            retryCounter.set(0)
            VideoSessionKeeper.pingVideoSessionUseCase.invoke(VideoSessionKeeper.sessionId, VideoSessionKeeper.prolongUrl)
        }
    }
}
