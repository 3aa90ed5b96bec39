/*
 * Keeps a product's watched-position bookmark up to date during playback. A start or pause event
 * saves the position it carries, and while playing, an Rx interval reads the current position
 * every CYCLIC_UPDATE_INTERVAL_SEC seconds and saves that too. Live and trailer types, or a
 * missing product, turn all saving off. Writes go through WatchedManager and skip unchanged
 * positions and short first plays.
 */
package pl.prilatro.obvolor.portal.bookmark

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.prilatro.obvolor.portal.activities.VideoActivity.VideoType
import pl.prilatro.obvolor.portal.managers.WatchedManager
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

import timber.log.Timber

class WatchedBookmarkController(
    private val context: Context,
    videoType: VideoType,
    private val product: Product?,
    private val getCurrentPlaybackPositionMs: () -> Long,
    private val disposables: CompositeDisposable
) : BookmarkControllerListener, LifecycleObserver, KoinComponent {

    init {
        // Only logs the problem; nothing is thrown, and the missing product turns every later
        // update into a no-op.
        if (product == null && !unsupportedTypes.contains(videoType)) {
            Timber.e(
                IllegalStateException("Product is not provided for supported video type")
            )
        }
    }

    private var cyclicIntervalDisposable: Disposable? = null

    private val watchedManager: WatchedManager by lazy { LegacySingletonsSupplier.getWatchedManager(context) }
    private val isSupportedType = videoType !in unsupportedTypes
    private val minBookmarkWatchedTime: Int = get<GetBookmarkMinTimeUseCase>().invoke()

    /**
     * Interval ticks land here; if saving is off, the method disposes its own interval instead of
     * saving.
     */
    private fun doCyclicUpdate() = if (isSupportedType && product != null) {
        updateBookmark(getCurrentPlaybackPositionMs().toSeconds())
    } else {
        cyclicIntervalDisposable?.dispose()
        Unit
    }

    private fun startCyclicUpdates() {
        if (!isSupportedType || product == null) return

        // Disposing first keeps only one interval running when playback starts twice in a row.
        cyclicIntervalDisposable?.dispose()
        // The subscription is also added to the shared CompositeDisposable, so clearing that stops
        // the interval too.
        cyclicIntervalDisposable = Observable.interval(
            CYCLIC_UPDATE_INTERVAL_SEC,
            CYCLIC_UPDATE_INTERVAL_SEC,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { doCyclicUpdate() }.addTo(disposables)
    }

    private fun stopCyclicUpdates() {
        cyclicIntervalDisposable?.dispose()
        cyclicIntervalDisposable = null
    }

    /**
     * Integer division truncates, so 2999 ms gives 2 s.
     */
    private fun Long.toSeconds() = (this / 1000).toInt()

    /**
     * Respects [minBookmarkWatchedTime]
     *
     * @param playTimeSec playback position in seconds
     */
    private fun updateBookmark(playTimeSec: Int) {
        if (!isSupportedType || product == null) return

        // A missing bookmark counts as 0, so position 0 with nothing stored is skipped by the next
        // check.
        val previousBookmark = watchedManager.getBookmark(product.id) ?: 0
        if (previousBookmark == playTimeSec) return

        // This only blocks a first bookmark. With a minimum of 30, position 30 with nothing stored
        // is skipped, but once any bookmark exists, later positions such as 5 are saved.
        if (playTimeSec <= minBookmarkWatchedTime && previousBookmark == 0) {
            Timber.d("NOT saving bookmark, playback too short. pos=$playTimeSec min=$minBookmarkWatchedTime")
            return
        }

        Timber.d("updateBookmark ${playTimeSec}s (previous: ${previousBookmark}s)")
        watchedManager.setVodWatched(
            playTimeSec,
            product
        )
    }

    /**
     * Saves the pause position before the interval stops, so the last point is kept.
     */
    override fun onPlaybackPaused(playbackPositionSec: Int) {
        updateBookmark(playbackPositionSec)
        stopCyclicUpdates()
    }

    override fun onPlaybackStarted(playbackPositionSec: Int) {
        updateBookmark(playbackPositionSec)
        startCyclicUpdates()
    }

    companion object {
        const val CYCLIC_UPDATE_INTERVAL_SEC: Long = 150

        // Video types for which no bookmarks are kept
        val unsupportedTypes = setOf(VideoType.Live, VideoType.Trailer)
    }
}
