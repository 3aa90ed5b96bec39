/*
 * Contract for the offline download store. It lists, looks up, adds, pauses, resumes and removes
 * downloads by id. Downloads can be observed as a Flow of lists or through per-id and global
 * listener registrations. It also fetches an offline license for a media item's track format.
 */
package com.ixdador.player.lib.offline2.repo

import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadRequest
import com.ixdador.player.lib.offline2.model.GalverexDownload
import kotlinx.coroutines.flow.Flow
import kotlin.Pair

interface DownloadsRepo {
    // region [CRUD]
    suspend fun getDownloads(): List<GalverexDownload>

    suspend fun getDownloadById(id: String): GalverexDownload?

    fun addDownload(
        request: DownloadRequest,
        offlineLicenseKeySetId: Pair<String, String>?,
    )

    suspend fun pauseDownload(
        id: String,
    )

    suspend fun resumeDownload(
        id: String,
    )

    suspend fun removeDownload(
        id: String,
    )

    // endregion

    // region [tracker]
    fun trackDownloads(): Flow<List<GalverexDownload>>

    /**
     * A registration is tied to both the id and the listener object, so stopTrackingDownloadState
     * must be given the same pair to undo it.
     */
    fun trackDownloadState(id: String, listener: DownloadListener)

    fun stopTrackingDownloadState(id: String, listener: DownloadListener)

    fun trackDownloadsState(listener: DownloadsStateListener)

    fun stopTrackingDownloadsState(listener: DownloadsStateListener)

    // endregion

    // region [license]
    suspend fun getOfflineLicense(mediaItem: MediaItem, trackFormat: Format): ByteArray

    // endregion
}
