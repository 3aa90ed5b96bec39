/*
 * Drives the seek-bar preview image. Seek positions from loadThumbForPos pass through a throttled
 * subject on the main thread. For Live and Catchup video, a position may first need preview JSON
 * from GetPlaybackPreviewUseCase; that data goes through updateStripes into SeekThumbProvider, and
 * the position is then requested again. Other video types go straight to the provider. startSeek
 * and stopSeek toggle isInSeek, which gates setThumb, and pending live fetches are tracked per
 * position in insertion order up to a cap.
 */
package pl.prilatro.obvolor.portal.thumbnails

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.ISeekThumbDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.SeekThumbProvider
import pl.prilatro.obvolor.portal.activities.VideoActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LegacySeekThumbDelegateImpl(
    private val context: Context,
    private val videoType: VideoActivity.VideoType,
    private val previewUrl: String?,
    private val previewThumbnail: ImageView,
    private val getMaxSeekPosMs: () -> Long,
    private val disposables: CompositeDisposable
) : ISeekThumbDelegate, KoinComponent {
    companion object {
        private const val ENABLE_DEBUG_LOGS = true

        private val LOG_TAG: String = LegacySeekThumbDelegateImpl::class.java.simpleName
        private fun logd(msg: String) {
            if (ENABLE_DEBUG_LOGS) Timber.tag(LOG_TAG).i(msg)
        }

        /**
         * Throttle window: the first request in a window passes at once and the newest one is
         * emitted when the window ends. For example, positions 1000, 1100 and 1200 sent within 75
         * ms produce 1000 and then 1200.
         */
        private const val MIN_LOAD_INTERVAL_MS = 75L
        /**
         * Cap on entries in pendingLiveThumbLoads; once it is reached, one pending fetch is
         * disposed before a new one starts.
         */
        private const val MAX_SIMULTANEOUS_LIVE_THUMB_JSON_LOADS = 5
    }

    private var isInSeek: Boolean = false
    private val seekThumbProvider: SeekThumbProvider = SeekThumbProvider()
    private val getPlaybackPreview: GetPlaybackPreviewUseCase by inject()
    private val loadRequestsSubject: PublishSubject<Long> = PublishSubject.create()

    /**
     * A null key is the initial fetch that has no position. mutableMapOf keeps insertion order,
     * which both the pruning of obsolete loads and keys.last() depend on.
     */
    private val pendingLiveThumbLoads = mutableMapOf<Long?, Disposable>()


    init {
        loadRequestsSubject.throttleLatest(MIN_LOAD_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(this::actuallyLoadThumbForPos, Timber::e)
            .addTo(disposables)

        // Non-live video fetches its preview data once, up front and with no position; live types
        // fetch per position while seeking.
        if (!isLiveTypePreview()) {
            startLoadThumbForPos(null)
        }
    }

    private fun actuallyLoadThumbForPos(posMs: Long) {
        // A live position with no loaded data goes through a JSON fetch first, and that fetch's
        // callback calls this method again for the same position.
        if (!isLiveTypePreview() || seekThumbProvider.wasLivePosLoaded(posMs)) {
            seekThumbProvider.loadThumbnail(context, posMs, ::setThumb, ::errorThumb)
        } else {
            startLoadThumbForPos(posMs)
        }
    }

    private fun errorThumb() {
        hidePreview()
        logd("errorThumb preview thumbnail GONE")
    }

    private fun hidePreview() {
        previewThumbnail.setImageResource(0)
        previewThumbnail.visibility = View.GONE
    }

    private fun isLiveTypePreview(): Boolean =
        videoType == VideoActivity.VideoType.Live || videoType == VideoActivity.VideoType.Catchup

    private fun loadLivePreviewForTime(
        timeMs: Long?,
        maxAvailableTimeMs: Long?,
        previewCallback: (PlaybackPreview) -> Unit
    ): Disposable? {
        val previewUrl = previewUrl
        // With no URL, no fetch is made and null is returned, so nothing is recorded as pending.
        if (previewUrl.isNullOrEmpty()) return null
        return getPlaybackPreview.invoke(previewUrl, timeMs, maxAvailableTimeMs)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    previewCallback(it)
                },
                {
                    // A failure is mapped to EMPTY so the callback still runs, which clears the
                    // pending entry and hides the preview.
                    previewCallback(PlaybackPreview.EMPTY)
                    Timber.e(it)
                })
            .addTo(disposables)
    }

    private fun setThumb(bitmap: Bitmap) {
        // Drops bitmaps that arrive outside a seek.
        if (!isInSeek) return
        previewThumbnail.setImageBitmap(bitmap)
        previewThumbnail.visibility = View.VISIBLE
        logd("setThumb preview thumbnail VISIBLE")
    }

    private fun startLoadThumbForPos(posInMs: Long?) {
        logd("startLoadThumbForPos $posInMs")
        // Repeated requests for a pending position, including repeated null, are dropped.
        if (pendingLiveThumbLoads.contains(posInMs)) {
            logd("loadLivestartLoadThumbForPosThumbForPos - already loading pos $posInMs")
            return
        }
        if (pendingLiveThumbLoads.size >= MAX_SIMULTANEOUS_LIVE_THUMB_JSON_LOADS) {
            logd("startLoadThumbForPos - too many simultaneous loads, disposing the last one")
            // Removes and disposes the most recently added pending fetch to make room.
            pendingLiveThumbLoads.remove(pendingLiveThumbLoads.keys.last())?.dispose()
        }
        // The max seek position is sent only with a real position; the initial null request sends
        // null for both.
        val disposable = loadLivePreviewForTime(posInMs, if (posInMs == null) null else getMaxSeekPosMs()) {
            // loads requested before this one are obsolete now
            @Suppress("ConvertCallChainIntoSequence")
            pendingLiveThumbLoads.keys
                .takeWhile { it != posInMs }
                .toList()
                .forEach { key ->
                    logd("startLoadThumbForPos - disposing obsolete load for pos $posInMs")
                    // Disposes keys inserted before posInMs. For example, with 1000, 2000 and 3000
                    // pending and 2000 completing, 1000 is disposed and 3000 is kept.
                    pendingLiveThumbLoads.remove(key)?.dispose()
                }
            pendingLiveThumbLoads.remove(posInMs)
            if (it == PlaybackPreview.EMPTY) errorThumb()
            else {
                logd("startLoadThumbForPos - loaded JSON for position $posInMs")
                updateStripes(it.stripesConfig, it.stripes, posInMs, false)
                // The initial null fetch only loads stripes; a real position then re-enters
                // actuallyLoadThumbForPos.
                posInMs?.let { pos ->
                    actuallyLoadThumbForPos(pos)
                }
            }
        }
        // Null when there is no preview URL, so nothing stays pending.
        if (disposable != null)
            pendingLiveThumbLoads.put(posInMs, disposable)
    }

    override fun loadThumbForPos(posMs: Long) {
        // Handled by the throttled subscription set up in init.
        loadRequestsSubject.onNext(posMs)
    }

    override fun startSeek() {
        isInSeek = true
        previewThumbnail.setImageResource(0)
        // Live types stay hidden until setThumb shows a bitmap.
        if (!isLiveTypePreview()) {
            previewThumbnail.visibility = View.VISIBLE
        }
    }

    override fun stopSeek() {
        isInSeek = false
        hidePreview()
        seekThumbProvider.stopSeek()
    }

    override fun updateStripes(
        stripeConfig: PlaybackPreview.StripesConfig,
        stripes: List<PlaybackPreview.Stripe>,
        livePosMs: Long?,
        resetData: Boolean
    ) {
        // Sizes the view from the stripe dimensions before the provider receives the data.
        ThumbnailUtils.setThumbnailDimensions(
            previewThumbnail.context,
            stripeConfig.stripeWidth,
            stripeConfig.stripeHeight,
            previewThumbnail
        )
        if (resetData) {
            seekThumbProvider.resetData()
        }
        seekThumbProvider.loadData(stripeConfig, stripes, livePosMs)
    }

}
