/*
 * Tracks Media3 downloads by listening to a DownloadManager, keeping the latest Download per
 * request id and fanning each change out to global, per-id and state listeners. After every change
 * or removal it rereads the whole download index and publishes it through downloadsStateFlow.
 * Per-id listeners added through addListener may start a polling job on the IO scope while a
 * download is in STATE_DOWNLOADING; stopCheckingDownloadProgress cancels that job. Bookkeeping and
 * flow updates run on Main.immediate, and index reads run on the IO dispatcher. destroy cancels
 * both scopes' children and detaches from the manager, leaving downloadManager null.
 */
package com.ixdador.player.lib.offline2.repo

import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.Download.STATE_DOWNLOADING
import androidx.media3.exoplayer.offline.Download.STATE_FAILED
import androidx.media3.exoplayer.offline.DownloadCursor
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(UnstableApi::class)
class DownloadTracker(
    private var downloadManager: DownloadManager?,
) {
    companion object {
        private const val TAG = "DownloadTracker"
        const val PROGRESS_CHECKING_DELAY = 1_000L // 1sec
    }

    /**
     * Read once at construction, so a null manager throws here, and the same index stays
     * referenced after destroy.
     */
    private val downloadIndex: DownloadIndex = downloadManager!!.downloadIndex
    /**
     * Copy-on-write sets let the manager callbacks iterate while listeners are added or removed,
     * and they ignore duplicate registrations.
     */
    internal val listeners = CopyOnWriteArraySet<DownloadListener>()

    /**
     * These listeners also receive the exception from onDownloadChanged, but they are not told
     * about removals.
     */
    internal val downloadStateListeners = CopyOnWriteArraySet<DownloadsStateListener>()

    private val _downloadsStateFlow = MutableStateFlow<List<Download>>(emptyList())
    val downloadsStateFlow: StateFlow<List<Download>> = _downloadsStateFlow

    /**
     * Keyed by request id; whether a set exists and is non-empty decides if polling may start or
     * must stop.
     */
    internal val perDownloadListeners = ConcurrentHashMap<String, CopyOnWriteArraySet<DownloadListener>>()
    /**
     * Holds the last Download seen for each id, including finished or failed ones, until the
     * manager reports it removed.
     */
    internal val downloadsInProgress = ConcurrentHashMap<String, Download>()
    /**
     * At most one active job per id is launched; cancelled jobs stay in the map until a new job
     * replaces them.
     */
    private val refreshProgressJobs = ConcurrentHashMap<String, Job>()
    private val defaultCoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Main.immediate runs a launch in place when the caller is already on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    private var downloadManagerListener: DownloadManagerListener? = DownloadManagerListener()

    init {
        downloadManager!!.addListener(downloadManagerListener!!)
        loadDownloads()
    }

    fun addListener(id: String, listener: DownloadListener) {
        coroutineScope.launch {
            val list = perDownloadListeners.getOrPut(id) { CopyOnWriteArraySet() }
            list.add(listener)

            Log.d(TAG, "added listener, listeners count: " + perDownloadListeners.size)

            // Filled on the IO dispatcher with the download to start polling for, if any
            val startCheckingForProgress = AtomicReference<Download?>()
            withContext(Dispatchers.IO, DownloadTrackerAddListenerClosure1x2(startCheckingForProgress, this@DownloadTracker, id))

            // Back on the main dispatcher; startCheckingDownloadProgress checks its own conditions
            // again before launching anything.
            val download = startCheckingForProgress.get()
            if (download != null) {
                startCheckingDownloadProgress(id, download)
            }
        }
    }

    private inner class DownloadManagerListener : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, e: Exception?) {
            Log.d(TAG, "download changed " + download.request.uri + " " + download.state + " " + download.percentDownloaded + "\n exception: " + e)
            val downloadId = download.request.id

            // Stored for every state, so this map is not limited to active downloads.
            downloadsInProgress[downloadId] = download
            for (listener in listeners) {
                listener.onDownloadStateChanged(downloadId, download.state)
            }
            for (downloadState in downloadStateListeners) {
                downloadState.onDownloadStateChanged(downloadId, download.state, e)
            }
            // Per-id listeners are notified inside this call, so one listener registered both
            // globally and per id hears each change twice.
            startOrStopPollingDownloadProgress(downloadId, download)
            sendFreshDownloads()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            Log.d(TAG, "download removed " + download.request.uri + " " + download.state + " " + download.percentDownloaded)
            val downloadId = download.request.id

            // A removal reaches only the global listeners; state listeners and per-id listeners
            // are not called here.
            downloadsInProgress.remove(downloadId)
            for (listener in listeners) {
                listener.onDownloadStateChanged(downloadId, download.state)
            }
            sendFreshDownloads()
        }

        private fun startOrStopPollingDownloadProgress(downloadId: String, download: Download) {
            // Start or stop runs once per listener. Starting repeats harmlessly because an active
            // job blocks a second launch. With force, stopping cancels the job even if other
            // listeners remain; for example, two listeners on a completed download cancel the same
            // job twice.
            perDownloadListeners[downloadId]?.let { listeners ->
                for (listener in listeners) {
                    listener.onDownloadStateChanged(downloadId, download.state)
                    if (download.state == STATE_DOWNLOADING) {
                        startCheckingDownloadProgress(downloadId, download)
                    } else {
                        stopCheckingDownloadProgress(downloadId, force = true)
                    }
                }
            }
        }
    }

    fun removeListener(id: String, listener: DownloadListener) {
        // An emptied set is dropped from the map so getOrPut creates a fresh one on the next
        // addListener.
        perDownloadListeners[id]?.remove(listener)

        if (perDownloadListeners[id]?.isEmpty() == true) {
            perDownloadListeners.remove(id)
        }

        stopCheckingDownloadProgress(id)

        Log.d(TAG, "removed listener, listeners count: " + perDownloadListeners.size)
    }

    fun destroy() {
        listeners.clear()
        // cancelChildren leaves both scopes alive, so launches made after destroy still run.
        defaultCoroutineScope.coroutineContext.cancelChildren()
        coroutineScope.coroutineContext.cancelChildren()
        downloadManager!!.removeListener(downloadManagerListener!!)
        downloadManagerListener = null
        downloadManager = null
    }

    /**
     * Each call launches its own index read; StateFlow skips emitting when the new list equals the
     * current one.
     */
    internal fun sendFreshDownloads() {
        coroutineScope.launch {
            _downloadsStateFlow.value = getDownloads()
        }
    }

    /**
     * Scans the full index on every call and returns the first download whose request id matches,
     * or null.
     */
    suspend fun getDownloadById(id: String): Download? = withContext(Dispatchers.IO) {
        for (download in getDownloads()) {
            Log.d(TAG, "req id: " + download.request.id)
            if (download.request.id == id) {
                return@withContext download
            }
        }
        return@withContext null
    }

    suspend fun getDownloadRequest(id: String): DownloadRequest? {
        val download = getDownloadById(id)

        // Only a failed download counts as absent; queued, downloading or stopped downloads still
        // return their request.
        return if (download != null && download.state != STATE_FAILED) {
            download.request
        } else {
            null
        }
    }

    suspend fun getDownloads(): List<Download> = withContext(Dispatchers.IO) {
        return@withContext downloadIndex.getDownloads().toList()
    }

    suspend fun isDownloaded(mediaId: String): Boolean {
        val d = getDownloadById(mediaId)
        // Follows the same rule, so a download still in progress counts as downloaded.
        return d != null && d.state != STATE_FAILED
    }

    private fun startCheckingDownloadProgress(downloadId: String, dl: Download) {
        synchronized(downloadId) {
            Log.d(TAG, "Start checking $dl ${perDownloadListeners[downloadId]?.isEmpty() == true} ${refreshProgressJobs[downloadId]?.isActive == true} ${dl.state != STATE_DOWNLOADING} ${dl.state}")

            // Launches only when no empty listener set is registered (a missing set passes), no
            // job is active and the state is STATE_DOWNLOADING; for example, an id with one
            // listener and a cancelled job starts a new job.
            if (perDownloadListeners[downloadId]?.isEmpty() != true && refreshProgressJobs[downloadId]?.isActive != true && dl.state == STATE_DOWNLOADING) {
                refreshProgressJobs[downloadId] = defaultCoroutineScope.launch(
                    block = DownloadTrackerStartCheckingDownloadProgressClosure1x1(dl, this, downloadId)
                )
            }
        }
    }

    internal fun stopCheckingDownloadProgress(downloadId: String, force: Boolean = false) {
        synchronized(downloadId) {
            // Without force, the job is cancelled only when a set exists for the id and is empty.
            if (force || perDownloadListeners[downloadId]?.isEmpty() == true) {
                refreshProgressJobs[downloadId]?.let {
                    Log.d(TAG, "Refresh progress job end")
                    it.cancel()
                }
            }
        }
    }

    private fun loadDownloads() {
        coroutineScope.launch(Dispatchers.IO) {
            val resultMap = getDownloads()

            // An empty index leaves the initial empty list in place instead of assigning it again.
            if (resultMap.isNotEmpty()) {
                _downloadsStateFlow.value = resultMap
            }
        }
    }

    internal fun DownloadCursor.toList(): List<Download> {
        return try {
            mutableListOf<Download>().apply {
                // use closes the cursor even when reading throws; an IOException discards any rows
                // already collected and yields an empty list.
                use {
                    while (moveToNext()) {
                        add(it.download)
                    }
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "Failed to query downloads", e)
            emptyList()
        }
    }

    fun addDownloadsStateListener(listener: DownloadsStateListener) {
        downloadStateListeners.add(listener)
    }

    fun removeDownloadsStateListener(listener: DownloadsStateListener) {
        downloadStateListeners.remove(listener)
    }
}
