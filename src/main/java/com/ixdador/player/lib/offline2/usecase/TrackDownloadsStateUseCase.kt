/*
 * Registers one listener for the state of all downloads and keeps it so cancel can unregister it.
 */
package com.ixdador.player.lib.offline2.usecase

import android.util.Log
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.repo.DownloadsStateListener

class TrackDownloadsStateUseCase {
    private val repo = GalverexMediaDownloads.downloadsRepo
    private var registrationInfo: DownloadsStateListener? = null

    fun cancel() {
        registrationInfo?.let {
            Log.d("trackDownloadsState", "registrationInfo present, cancelling")
            repo.stopTrackingDownloadsState(it)
            // Clearing it makes a repeated cancel do nothing.
            registrationInfo = null
        }
    }

    operator fun invoke(listener: DownloadsStateListener) {
        // Overwrites any earlier listener, so cancel only unregisters the most recent one.
        registrationInfo = listener
        repo.trackDownloadsState(listener)
    }
}
