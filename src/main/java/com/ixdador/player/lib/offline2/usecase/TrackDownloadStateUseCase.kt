/*
 * Registers a listener for one download's state and remembers the id and listener so cancel can
 * unregister that exact pair.
 */
package com.ixdador.player.lib.offline2.usecase

import android.util.Log
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.repo.DownloadListener

class TrackDownloadStateUseCase {
    private val repo = GalverexMediaDownloads.downloadsRepo
    private var registrationInfo: Pair<String, DownloadListener>? = null

    fun cancel() {
        registrationInfo?.let {
            val (id, listener) = it
            Log.d("trackusecase", "registrationInfo present, cancelling")
            repo.stopTrackingDownloadState(id, listener)
            // Clearing the pair makes a second cancel a no-op.
            registrationInfo = null
        }
    }

    operator fun invoke(id: String, listener: DownloadListener) {
        // Only the latest pair is kept, so after two calls cancel unregisters just the second.
        registrationInfo = Pair(id, listener)
        repo.trackDownloadState(id, listener)
    }
}
