/*
 * Supplies seek-preview thumbnails by mapping each preview timestamp to a stripe image and a row
 * inside it, then fetching that stripe with Glide and cutting the row out. loadData fills the
 * shared timestamp index and, for live playback, records the time span loaded for each live
 * position. loadThumbnail reads that index and the LRU cache. It tracks at most two stripe loads
 * at once, a previous and a current one. When a load finishes, every row of its stripe is cached.
 * stopSeek empties the cache and clears both loads, and resetData also drops the index and config.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.LruCache
import android.util.Range
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import timber.log.Timber
import java.util.TreeMap
import kotlin.math.abs

// Turns a binarySearch result into the found index or the insertion point
private fun Int.indexOrInsertionPoint() = if (this < 0) -this - 1 else this


class SeekThumbProvider {
    companion object {
        private const val ENABLE_DEBUG_LOGS = true
        private const val LOG_TAG = "SeekThumbProvider"

        private fun logd(text: String) {
            if (ENABLE_DEBUG_LOGS) {
                Timber.tag(LOG_TAG).d(text)
            }
        }
    }

    /**
     * Keyed by thumbnail timestamp in ms; holds at most 24 cut-out bitmaps and evicts the least
     * recently used.
     */
    private val cache = LruCache<Long, Bitmap>(24)

    private var config: PlaybackPreview.StripesConfig = PlaybackPreview.StripesConfig.EMPTY

    /**
     * Sorted keys let getClosestThumbTime binary search them; a duplicate timestamp keeps the
     * entry from the last stripe given.
     */
    private val flattenTimestamps: TreeMap<Long, Pair<PlaybackPreview.Stripe, Int>> = TreeMap()
    private val loadedLiveRangesMs: MutableMap<Long, Range<Long>> = mutableMapOf()


    fun resetData() {
        stopSeek()

        config = PlaybackPreview.StripesConfig.EMPTY
        flattenTimestamps.clear()
        loadedLiveRangesMs.clear()
    }

    /**
     * Adds to the existing index instead of replacing it, so repeated calls accumulate stripes,
     * while config is overwritten each time.
     */
    fun loadData(config: PlaybackPreview.StripesConfig, stripes: List<PlaybackPreview.Stripe>, livePos: Long? = null) {
        this.config = config
        val flattenStripes = stripes.flatMap { stripe ->
            stripe.timestamps.mapIndexed { stripePositionIndex, time ->
                time to (stripe to stripePositionIndex)
            }
        }.toMap()
        flattenTimestamps.putAll(flattenStripes)


        // Remember the time range loaded for this live position
        if (livePos != null) {
            if (flattenStripes.keys.isNotEmpty()) {
                val rawLoadedSortedTimes = flattenStripes.keys.sorted()
                // Stores the batch's min and max times, e.g. times 60000..120000 give Range(60000,
                // 120000) under key livePos.
                loadedLiveRangesMs[livePos] = Range(rawLoadedSortedTimes.first(), rawLoadedSortedTimes.last())
            }
        }
    }

    /**
     * True when pos is itself a recorded live position or lies inside any recorded range, both
     * ends inclusive.
     */
    fun wasLivePosLoaded(pos: Long): Boolean {
        if (loadedLiveRangesMs.keys.contains(pos)) return true

        loadedLiveRangesMs.forEach { (_, range) ->
            if (range.contains(pos)) return true
        }

        return false
    }


    /**
     * currentLoad is the newest stripe request, and previousLoad is an older one left running, so
     * at most two fetches are in flight.
     */
    private var currentLoad: LoadTarget? = null
    private var previousLoad: LoadTarget? = null


    /**
     * Example with keys [0, 10000, 20000]: 14000 gives insertion point 2, and 4000 < 6000 picks
     * 10000; 15000 ties and picks 20000; 25000 gives pos 3 == size and picks 20000; no keys gives
     * null.
     */
    private fun getClosestThumbTime(timeMs: Long): Long? {
        val timestamps = flattenTimestamps.keys.toTypedArray()

        // Closest timestamp to timeMs; on equal distance the later one is chosen
        val pos = timestamps.binarySearch(timeMs).indexOrInsertionPoint()

        return timestamps.getOrNull(
            if (pos == timestamps.size && timestamps.isNotEmpty()) {
                pos - 1
            } else if (pos > 0
                && abs(timestamps[pos - 1] - timeMs) < abs(timestamps[pos] - timeMs)
            ) {
                pos - 1
            } else {
                pos
            }
        )
    }


    fun loadThumbnail(context: Context?, timeMs: Long, onSuccess: (Bitmap) -> Unit, onError: () -> Unit) {
        // An EMPTY config means loadData has not run since the last reset.
        if (context == null || (config == PlaybackPreview.StripesConfig.EMPTY)) {
            onError()
            return
        }

        val thumbTime = getClosestThumbTime(timeMs)

        if (thumbTime == null) {
            onError()
            return
        }

        val (stripe, posInStripe) = flattenTimestamps[thumbTime] ?: return onError()

        logd("getThumbnail posInStripe=$posInStripe thumbTime=$thumbTime (time=$timeMs)")

        val bitmap = cache[thumbTime]

        if (bitmap != null) {
            logd("hit in cache for $thumbTime")
            // On a cache hit, pending stripe loads are cleared, so no older fetch delivers a
            // bitmap after this one.
            clearLoads()
            onSuccess(bitmap)
        } else {
            logd("fetch new thumbs $thumbTime")


            // The same stripe is already loading, so its target is retargeted to the new time and
            // row and no duplicate fetch starts.
            if (currentLoad?.request?.isRunning == true && currentLoad?.stripe?.path == stripe.path) {
                Timber.d("stripe is already being loaded - updating current target (thumbTime=$thumbTime). ${stripe.path}")
                currentLoad?.thumbTime = thumbTime
                currentLoad?.thumbPositionInStripe = posInStripe
                return
            } else if (currentLoad?.request?.isRunning == true) {
                // Both slots are busy, so the current load is cleared and then replaced below,
                // while previousLoad keeps running.
                if (previousLoad?.request?.isRunning == true) {
                    logd("Two requests are already running. Replacing the newer one.")
                    Glide.with(context)
                        .clear(currentLoad)
                } else {
                    // The running load moves to previousLoad, and its request is handed to the new
                    // target so that it can cancel it on finishing first.
                    previousLoad = currentLoad
                    logd("One request is already running. Keeping it and starting a second one.")
                }
            }

            logd("loading stripe: ${stripe.path}")
            currentLoad = Glide.with(context)
                .asBitmap()
                .load(stripe.path)
                .into(
                    LoadTarget(
                        stripe,
                        thumbTime,
                        posInStripe,
                        onSuccess,
                        onError,
                        previousLoad?.request
                    )
                )
        }
    }

    /**
     * Rows are stacked vertically, stripeHeight each; e.g. height 90 and row 2 copy source y
     * 180..270 into a new stripeWidth × stripeHeight bitmap. Failures are logged and give null.
     */
    private fun cutOutBitmap(targetPositionInStripe: Int, sourceBitmap: Bitmap, targetCutRect: Rect): Bitmap? = kotlin.runCatching {
        val bitmap = Bitmap.createBitmap(config.stripeWidth, config.stripeHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawBitmap(sourceBitmap,
            Rect(0, targetPositionInStripe * (config.stripeHeight), config.stripeWidth, (targetPositionInStripe + 1) * (config.stripeHeight)),
            targetCutRect,
            null)
        bitmap
    }.onFailure { Timber.e(it) }.getOrNull()

    private inner class LoadTarget(
        val stripe: PlaybackPreview.Stripe,
        var thumbTime: Long,
        var thumbPositionInStripe: Int,
        val successCallback: (Bitmap) -> Unit,
        val errorCallback: () -> Unit,
        val previousRequest: Request?
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            logd("onResourceReady $thumbTime")
            // This newer load finished first, so the older stripe request is no longer needed.
            if (previousRequest?.isRunning == true) {
                logd("cancelling previous thumbs request as newer one finished")
                previousRequest.clear()
            }

            // Clear this target's request after the current callback has returned
            Handler().post { request?.clear() }

            val cutRect = Rect(0, 0, config.stripeWidth, config.stripeHeight)
            val bitmap = cutOutBitmap(thumbPositionInStripe, resource, cutRect)

            // If cutting fails, neither callback is invoked.
            if (bitmap != null) {
                cache.put(thumbTime, bitmap)
                logd("put to cache bitmap for thumbTime=$thumbTime, posInStripe=$thumbPositionInStripe")
                logd("hit new thumbs $thumbTime")

                successCallback(bitmap)
            }


            // Caches every other row under its own timestamp, so later seeks into this stripe hit
            // the cache, though stripes longer than 24 rows evict their own entries.
            for (pos in 0 until stripe.timestamps.size) {
                if (pos != thumbPositionInStripe) {
                    val posBitmap = cutOutBitmap(pos, resource, cutRect)

                    posBitmap?.let {
                        val time = stripe.timestamps[pos]
                        val odResult = cache.put(time, it)
                    }
                }
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            logd("onLoadCleared")
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            logd("onLoadFailed")
            errorCallback()
        }
    }

    /**
     * Clears both tracked requests and forgets them, so later loads start with empty slots.
     */
    private fun clearLoads() {
        previousLoad?.request?.clear()
        previousLoad = null

        currentLoad?.request?.clear()
        currentLoad = null
    }

    fun stopSeek() {
        // Runs before any new seek data is used, since cached bitmaps are keyed only by time.
        cache.evictAll()
        clearLoads()
    }
}
