/*
 * Shows a preview thumbnail in an optional ImageView while the user scrubs through playback.
 * Position requests pass through a subject throttled to one per 75 ms and are then dispatched. For
 * live or catch-up video whose position has no loaded data, the view model is first asked for
 * preview stripe data. That data is merged through updateStripes and the dispatch is retried.
 * isInSeek, set by startSeek and cleared by stopSeek, keeps late bitmaps from showing, while
 * pendingLiveThumbLoads tracks in-flight live data loads in insertion order.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SeekThumbDelegateImpl(
    private val context: Context,
    private val playbackVM: OttPlaybackViewModel,
    private val previewThumbnail: ImageView?,
    private val getMaxSeekPosMs: () -> Long?,
    compositeDisposable: CompositeDisposable
) : ISeekThumbDelegate {

    companion object {
        private const val ENABLE_DEBUG_LOGS = true
        /**
         * With throttleLatest, the first request passes at once and the latest one per 75 ms
         * window follows, so requests at 0, 20 and 50 ms yield positions 0 and then 50.
         */
        private const val MIN_LOAD_INTERVAL_MS = 75L
        private const val MAX_SIMULTANEOUS_LIVE_THUMB_JSON_LOADS = 5

        private const val LOG_TAG = "SeekThumbDelegateImpl"

        private fun logd(message: String) {
            if (ENABLE_DEBUG_LOGS) {
                Timber.tag(LOG_TAG).d(message)
            }
        }
    }

    /**
     * Checked by setThumb so bitmaps arriving after stopSeek are dropped.
     */
    private var isInSeek = false

    private val seekThumbProvider = SeekThumbProvider()

    override fun updateStripes(
        config: PlaybackPreview.StripesConfig,
        stripes: List<PlaybackPreview.Stripe>,
        posMs: Long?,
        resetData: Boolean
    ) {
        previewThumbnail?.context?.let {
            ThumbnailUtils.setThumbnailDimensions(it, config.stripeWidth, config.stripeHeight, previewThumbnail)
        }

        // The live path passes false here, so stripe data already held is not reset before
        // loadData.
        if (resetData) {
            seekThumbProvider.resetData()
        }
        seekThumbProvider.loadData(config, stripes, posMs)
    }

    private val loadRequestsSubject = PublishSubject.create<Long>()
    /**
     * Insertion order matters: keys.last() is the newest request, and keys before a given position
     * are older requests.
     */
    private val pendingLiveThumbLoads = LinkedHashMap<Long /* pos */, Disposable /* load */>()

    override fun loadThumbForPos(posMs: Long) {
        loadRequestsSubject.onNext(posMs)
    }

    init {
        loadRequestsSubject
            .throttleLatest(MIN_LOAD_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                { posMs -> actuallyLoadThumbForPos(posMs) },
                { e -> Timber.e(e) }
            )
            .addTo(compositeDisposable)
    }

    private fun actuallyLoadThumbForPos(posMs: Long) {
        // Live and catch-up positions without loaded data fetch stripe data first, and every other
        // case asks the provider for the bitmap directly.
        if (isLiveTypePreview() && !seekThumbProvider.wasLivePosLoaded(posMs)) {
            loadLiveThumbForPos(posMs)
        } else {
            seekThumbProvider.loadThumbnail(
                context, posMs,
                onSuccess = { setThumb(it) },
                onError = { errorThumb() }
            )
        }
    }

    override fun startSeek() {
        isInSeek = true
        // For live previews the view keeps its current visibility until setThumb shows a bitmap.
        previewThumbnail?.setImageResource(0)
        if (!isLiveTypePreview()) {
            previewThumbnail?.visibility = View.VISIBLE
        }
    }

    override fun stopSeek() {
        isInSeek = false

        // errorThumb does not check isInSeek, so a failure after stopSeek still hides the view.
        hidePreview()

        seekThumbProvider.stopSeek()
    }

    private fun setThumb(bitmap: Bitmap) {
        if (!isInSeek) return

        this.previewThumbnail?.setImageBitmap(bitmap)
        this.previewThumbnail?.visibility = View.VISIBLE

        logd("setThumb preview thumbnail VISIBLE")
    }

    private fun errorThumb() {
        hidePreview()

        logd("errorThumb preview thumbnail GONE")
    }

    private fun hidePreview() {
        previewThumbnail?.setImageResource(0)
        previewThumbnail?.visibility = View.GONE
    }

    private fun isLiveTypePreview(): Boolean {
        // A null playbackData or videoType counts as not live.
        val videoType = playbackVM.playbackData?.videoType
        return videoType == VideoType.LIVE || videoType == VideoType.CATCHUP
    }

    private fun loadLiveThumbForPos(posMs: Long) {
        logd("loadLiveThumbForPos $posMs")
        // A repeat request for the same position is ignored while its load is pending.
        if (pendingLiveThumbLoads.containsKey(posMs)) {
            logd("loadLiveThumbForPos - already loading pos $posMs")
            return
        }
        // At the cap the newest pending load is dropped. For example, with 10, 20, 30, 40 and 50
        // pending, a request for 60 disposes 50 and then adds 60.
        if (pendingLiveThumbLoads.size >= MAX_SIMULTANEOUS_LIVE_THUMB_JSON_LOADS) {
            logd("loadLiveThumbForPos - too many simultaneous loads, disposing the last one")
            pendingLiveThumbLoads.remove(pendingLiveThumbLoads.keys.last())?.dispose()
        }
        val disposable = playbackVM.loadLivePreviewForTime(posMs, getMaxSeekPosMs()) { preview ->
            // Make sure that previous ones are disposed
            val disposableKeysCopy = mutableListOf<Long>()
            // Loads issued before this position are now obsolete. If 10, 20 and 30 are pending and
            // 20 completes, 10 is disposed and 30 is kept.
            for (pos in pendingLiveThumbLoads.keys) {
                if (pos == posMs) break
                disposableKeysCopy.add(pos)
            }
            for (pos in disposableKeysCopy) {
                logd("loadLiveThumbForPos - disposing obsolete load for pos $posMs")
                pendingLiveThumbLoads.remove(pos)?.dispose()
            }

            pendingLiveThumbLoads.remove(posMs)
            // An EMPTY preview hides the thumbnail.
            if (preview == PlaybackPreview.EMPTY) {
                errorThumb()
            } else {
                logd("loadLiveThumbForPos - loaded JSON for position $posMs")
                // After the merge, the dispatch runs again and goes to the provider once
                // wasLivePosLoaded reports this position.
                updateStripes(preview.stripesConfig, preview.stripes, posMs, false)
                actuallyLoadThumbForPos(posMs)
            }
        }
        // A null disposable is not tracked, so it neither counts toward the cap nor blocks repeat
        // requests.
        if (disposable != null) {
            pendingLiveThumbLoads[posMs] = disposable
        }
    }
}
