/*
 * Suspending block that writes the Download for one id into the AtomicReference passed in by the
 * caller, who reads the result from that reference afterwards. The reference ends up holding null
 * when neither tracker lookup yields a download. The Int it returns is only the value of Log.d and
 * does not indicate a status.
 */
package com.ixdador.player.lib.offline2.repo

import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

@OptIn(UnstableApi::class)
internal class DownloadTrackerAddListenerClosure1x2(
    private val download: AtomicReference<Download?>,
    private val tracker: DownloadTracker,
    private val id: String,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        // Prefer the in-progress download, otherwise look it up by id
        download.set(tracker.downloadsInProgress[id] ?: tracker.getDownloadById(id))
        return Log.d(
            "DownloadTracker",
            "addListener ${download.get()?.request?.uri}"
        )
    }
}
