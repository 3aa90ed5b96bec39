/*
 * Saves how far a viewer got in a playable item as a watched bookmark, driven by ExoPlayer
 * analytics callbacks. The factory holds the bookmark use cases and one minimum-time threshold
 * that every controller it creates shares. Each inner controller is registered as the
 * AnalyticsListener for one item. Player state changes become start or stop events; each writes
 * the current position once, then starts or cancels a periodic timer that keeps writing the
 * position read from the supplied callback.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import timber.log.Timber

class WatchedBookmarkControllerFactory(
    private val postWatchedBookmarkUseCase: PostWatchedBookmarkUseCase,
    private val getBookmarkPlayTimeByIdUseCase: GetBookmarkPlayTimeByIdUseCase,
    getBookmarkMinTimeUseCase: GetBookmarkMinTimeUseCase
) {
    /**
     * Computed once, when the factory is built. If the use case returns 30, a first bookmark is
     * posted only from 31 s upward.
     */
    private val minTimeToPostBookmark = getBookmarkMinTimeUseCase() + 1

    inner class WatchedBookmarkController(
        private val playbackableItem: PlaybackableItem,
        private val videoType: VideoType,
        private val getCurrentPositionMs: () -> Long
    ) : AnalyticsListener {

        /**
         * For LIVE and TRAILER, both updateBookmark and scheduleCyclicUpdates return at once, so
         * nothing is read, posted or scheduled.
         */
        private val isSupportedType = videoType != VideoType.LIVE && videoType != VideoType.TRAILER
        private var cyclicIntervalDisposable: Disposable? = null
        /**
         * Records whether the last READY state was actually playing, so that pause and idle only
         * count as stops after real playback.
         */
        private var wasPlaybackStarted = false

        override fun onPlayerStateChanged(eventTime: EventTime, playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        onStarted(eventTime)
                    } else if (wasPlaybackStarted) {
                        onPaused(eventTime)
                    }

                    // Assigned after the branches so that the pause check above sees the previous
                    // value.
                    wasPlaybackStarted = playWhenReady
                }

                Player.STATE_ENDED -> {
                    // Runs on every end state, even if playback never started, and cancels the
                    // timer.
                    onCompleted(eventTime)
                }

                Player.STATE_IDLE -> {
                    if (wasPlaybackStarted) {
                        onStopped(eventTime)
                    }
                }
            }
        }

        private fun onStopped(eventTime: EventTime) = onIsPlayingChanged(false, eventTime)
        private fun onStarted(eventTime: EventTime) = onIsPlayingChanged(true, eventTime)
        private fun onPaused(eventTime: EventTime) = onIsPlayingChanged(false, eventTime)
        private fun onCompleted(eventTime: EventTime) = onIsPlayingChanged(false, eventTime)

        private fun onIsPlayingChanged(
            isPlaying: Boolean,
            eventTime: EventTime
        ) {
            // The position is saved first; the timer only affects later writes.
            updateBookmark(eventTime.toPositionSec())
            if (isPlaying) {
                scheduleCyclicUpdates()
            } else {
                stopCyclicUpdates()
            }
        }

        private fun AnalyticsListener.EventTime.toPositionSec(): Int {
            // Integer division truncates, so 1999 ms becomes 1 s.
            return (currentPlaybackPositionMs / 1000).toInt()
        }

        private fun updateBookmark(playbackPositionSec: Int) {
            if (!isSupportedType) return

            getBookmarkPlayTimeByIdUseCase.invoke(playbackableItem.id, videoType)
                .flatMapCompletable { previousPositionSec ->
                    if (previousPositionSec == playbackPositionSec) {
                        // The stored position equals the new one, so no request is sent.
                        Completable.complete()
                    } else if (
                        playbackPositionSec < minTimeToPostBookmark && previousPositionSec == 0
                    ) {
                        // Only a first bookmark, where the stored value is 0, is held back below
                        // the threshold. An existing bookmark is overwritten even by a smaller
                        // position, for example after rewinding to 5 s.
                        Timber.d("NOT saving bookmark, playback too short. pos=$playbackPositionSec min=$minTimeToPostBookmark")
                        Completable.complete()
                    } else {
                        Timber.d("updateBookmark ${playbackPositionSec}s (previous: ${previousPositionSec}s)")
                        postWatchedBookmarkUseCase.invoke(
                            playbackableItem as IxdaDorItem,
                            videoType,
                            playbackPositionSec
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError {
                                // Runs on the main thread because of observeOn. If the timer is
                                // still active, it is restarted to retry in 10 s and then every
                                // 150 s. If playback has stopped, the failed write is dropped.
                                if (cyclicIntervalDisposable != null) scheduleCyclicUpdates(isRetry = true)
                            }
                    }
                }
                .subscribeOn(Schedulers.io())
                .fireAndForget()
        }

        private fun stopCyclicUpdates() {
            cyclicIntervalDisposable?.dispose()
            cyclicIntervalDisposable = null
        }

        private fun scheduleCyclicUpdates(isRetry: Boolean = false) {
            if (!isSupportedType) return

            val initialDelay = if (isRetry) RETRY_INTERVAL_SEC else CYCLIC_UPDATE_INTERVAL_SEC
            // Cancels any earlier timer, so at most one interval runs per controller.
            cyclicIntervalDisposable?.dispose()
            cyclicIntervalDisposable = Observable
                .interval(
                    initialDelay,
                    CYCLIC_UPDATE_INTERVAL_SEC,
                    TimeUnit.SECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    doCyclicUpdate()
                }.fireAndForget()
        }

        private fun doCyclicUpdate() {
            // Timer ticks carry no EventTime, so the live position comes from the callback
            // instead.
            val positionSec = (getCurrentPositionMs() / 1000).toInt()

            Timber.d("updateBookmark cyclic ${positionSec}s")
            updateBookmark(positionSec)
        }
    }

    companion object {
        const val CYCLIC_UPDATE_INTERVAL_SEC = 150L
        const val RETRY_INTERVAL_SEC = 10L
    }
}
