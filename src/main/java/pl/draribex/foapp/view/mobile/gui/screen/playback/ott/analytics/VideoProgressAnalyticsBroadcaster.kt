/*
 * Turns periodic player position samples into progress analytics events, one for each new tenth of
 * the item's duration. When the tick generator is on, a main-thread interval reads the player
 * position every second and pushes it, in whole seconds, into a subject. initPlayerPositionTracker
 * subscribes to that subject, keeps positions near a multiple of the reporting step, turns them
 * into percentages and fires the use case once per new percentage. The two streams are held in
 * separate disposables, so ticking can pause without dropping the tracker, and destroy ends both.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import com.ixdador.player.lib.IxdaDorPlayer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VideoProgressAnalyticsBroadcaster(
    private val ixdaDorPlayer: IxdaDorPlayer,
    private val playbackableItem: MediaDescriptionItem
) :
    KoinComponent {

    private val addVideoProgressEventUseCase: AddVideoProgressEventUseCase by inject()

    private val currentPositionSecSubject = PublishSubject.create<Int>()

    private var playerPositionTrackerDisposable = CompositeDisposable()

    private fun trackCurrentPosition(): Observable<Int> {
        return currentPositionSecSubject.subscribeOn(Schedulers.io())
    }

    /**
     * Reporting step derived from duration, compared against positions in seconds; for example,
     * duration 600 gives 60.
     */
    private val intervalTimeSec: Int
        get() = (playbackableItem.duration * VIDEO_PROGRESS_FRACTION_INTERVAL_TO_REPORT_EVENT).toInt()

    /**
     * Tick every [TICK_PERIOD_MS] milliseconds to collect current player position
     */
    private val tickInterval = Observable.interval(
        0, TICK_PERIOD_MS, TimeUnit.MILLISECONDS,
        AndroidSchedulers.mainThread()
    )

    private var tickPlayerPositionDisposable = CompositeDisposable()

    fun enableTickGenerator(enable: Boolean) {
        if (enable) {
            tickInterval.subscribe({
                // The position is divided as milliseconds into whole seconds, so 61500 becomes 61.
                currentPositionSecSubject.onNext(ixdaDorPlayer.currentPosition!!.toInt() / 1000)
            },
                {
                    Timber.e(it)
                })
                .addTo(tickPlayerPositionDisposable)
        } else {
            // clear, unlike dispose, leaves the composite reusable so ticking can be enabled again
            // later.
            tickPlayerPositionDisposable.clear()
        }
    }

    fun initPlayerPositionTracker() {
        // Dropping any earlier subscription first keeps repeated calls from reporting every event
        // twice.
        playerPositionTrackerDisposable.clear()
        // With a step of 60, position 121 passes because 121 % 60 = 1, which is within tolerance,
        // and it maps to 2 × 0.1 × 100 = 20. distinctUntilChanged stops ticks 120 and 121 from
        // both reporting 20.
        trackCurrentPosition()
            .filter { it > 0 }
            .filter { it % intervalTimeSec <= PROGRESS_TICK_ERROR_TOLERANCE_IN_SEC }
            .map {
                ((it / intervalTimeSec).toFloat() * VIDEO_PROGRESS_FRACTION_INTERVAL_TO_REPORT_EVENT * 100).toInt()
            }
            .distinctUntilChanged()
            .subscribe(
                {
                    Timber.d("progressPercentageToReport: $it")
                    addVideoProgressEventUseCase.invoke(
                            progress = it,
                            data = VideoMetaData(playbackableItem as PlaybackableItem)
                        ).fireAndForget()
                },
                {
                    Timber.e(it)
                }
            )
            .addTo(playerPositionTrackerDisposable)
    }

    fun destroy() {
        // Disposing is final: anything added to these composites afterwards is disposed at once,
        // so this instance cannot restart either stream.
        playerPositionTrackerDisposable.dispose()
        tickPlayerPositionDisposable.dispose()
    }

    companion object {
        // tick every 1 sec to intercept millisecond value of playback
        const val TICK_PERIOD_MS = 1000L

        /**
         * Number of seconds past a step boundary that still counts as hitting it, so a one-second
         * tick that lands just after the boundary is not missed.
         */
        const val PROGRESS_TICK_ERROR_TOLERANCE_IN_SEC = 1

        /**
         * set this value as min visible interval time in range [0, 1]
         */
        const val VIDEO_PROGRESS_FRACTION_INTERVAL_TO_REPORT_EVENT = 0.1f
    }
}
