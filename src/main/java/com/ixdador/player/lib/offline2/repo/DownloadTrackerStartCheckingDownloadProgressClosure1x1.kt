/*
 * Suspending block that repeatedly reads progress from one captured Download and pushes it to that
 * id's entries in the tracker's perDownloadListeners map. The loop has no exit condition, so it
 * runs until its coroutine is cancelled. Cancellation takes effect at the delay between rounds.
 */
package com.ixdador.player.lib.offline2.repo

import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(UnstableApi::class)
internal class DownloadTrackerStartCheckingDownloadProgressClosure1x1(
    private val download: Download,
    private val tracker: DownloadTracker,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(
            "DownloadTracker",
            "Refresh progress job starting... " + download + " " + download.request.toMediaItem().mediaMetadata.title
        )
        // The first progress report arrives only after one second, not immediately on start.
        delay(1000L)
        // Poll the progress every second and notify the listeners of this download
        while (true) {
            val percentDownloaded = download.percentDownloaded
            val bytesDownloaded = download.bytesDownloaded
            Log.d(
                "DownloadTracker",
                "Progress... $percentDownloaded%, $bytesDownloaded bytes"
            )
            // When no listeners are registered for the id, the round does nothing, but polling
            // still continues.
            tracker.perDownloadListeners[id]?.forEach {
                Log.d("DownloadTracker", "notifying progress to: $it")
                it.onDownloadProgressChanged(id, percentDownloaded, bytesDownloaded)
            }
            delay(1000L)
        }
    }
}
