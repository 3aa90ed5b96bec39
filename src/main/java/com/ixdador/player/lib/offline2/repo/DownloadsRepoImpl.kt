/*
 * Implements a downloads repository that sends add, remove, pause and resume commands to
 * GalverexDownloadService through media3 DownloadService intents, and reads download state from
 * the tracker held by offlineProvider. Every read path, whether a single lookup, the full list or
 * the tracked flow, wraps each media3 Download in a GalverexDownload together with subtitle data
 * found in subtitlesPrefsUtil under the request URI. External subtitles for a new download are
 * fetched through offlineProvider, and their data is saved from the callback passed to that fetch.
 * Offline Widevine licenses come from a helper that is created and released on each call.
 */
package com.ixdador.player.lib.offline2.repo

import android.content.Context
import android.net.Uri

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService

import com.ixdador.player.lib.offline.OfflineProvider
import com.ixdador.player.lib.offline.SubtitlesPrefsUtil
import com.ixdador.player.lib.offline2.model.GalverexDownload
import com.ixdador.player.lib.offline2.model.Subtitles
import com.ixdador.player.lib.offline2.repo.service.GalverexDownloadService

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DownloadsRepoImpl(
    private val appContext: Context,
    private val offlineProvider: OfflineProvider,
    private val subtitlesPrefsUtil: SubtitlesPrefsUtil,
) : DownloadsRepo {

    @OptIn(UnstableApi::class)
    override fun addDownload(downloadRequest: DownloadRequest, externalSubtitles: Pair<String, String>?) {
        DownloadService.sendAddDownload(
            /* context = */ appContext,
            /* clazz = */ GalverexDownloadService::class.java,
            /* downloadRequest = */ downloadRequest,
            /* foreground = */ false
        )
        // Subtitles are handled only when the pair is non-null and its second element, parsed as
        // the subtitle URI, is non-empty; otherwise only the media download is queued.
        if (externalSubtitles?.second?.isNotEmpty() == true) {
            offlineProvider.downloadExternalSubtitles(Uri.parse(externalSubtitles.second)) {
                // Stored under the request URI string, the same key getSubtitlesForDownload reads,
                // so later lookups can pair this data with the download.
                subtitlesPrefsUtil.setSubtitlesData(
                    sourceUri = downloadRequest.uri.toString(),
                    subtitlesData = externalSubtitles,
                )
            }
        }
    }

    @OptIn(UnstableApi::class)
    private suspend fun findDownloadById(id: String): Download? {
        val tracker = offlineProvider.downloadTracker
        // Linear scan over every tracked download comparing request ids; the first match wins and
        // null means no match, which pause and resume treat as a silent no-op.
        for (download in tracker.getDownloads()) {
            if (download.request.id == id) return download
        }
        return null
    }

    override suspend fun getDownloadById(id: String): GalverexDownload? {
        val download = findDownloadById(id) ?: return null
        return GalverexDownload(download, getSubtitlesForDownload(download))
    }

    override suspend fun getDownloads(): List<GalverexDownload> {
        val tracker = offlineProvider.downloadTracker
        return tracker.getDownloads().map { GalverexDownload(it, getSubtitlesForDownload(it)) }
    }

    @OptIn(UnstableApi::class)
    override suspend fun getOfflineLicense(mediaItem: MediaItem, format: Format): ByteArray {
        // The non-null assertions require the item to carry playback properties with a DRM
        // configuration; without them a NullPointerException is thrown before any license request.
        val helper = OfflineLicenseHelper.newWidevineInstance(
            /* defaultLicenseUrl = */ mediaItem.playbackProperties!!.drmConfiguration!!.licenseUri.toString(),
            /* forceDefaultLicenseUrl = */ mediaItem.playbackProperties!!.drmConfiguration!!.forceDefaultLicenseUri,
            /* httpDataSourceFactory = */ offlineProvider.httpDataSourceFactory,
            /* optionalKeyRequestParameters = */ mediaItem.playbackProperties!!.drmConfiguration!!.requestHeaders,
            DrmSessionEventListener.EventDispatcher()
        )
        // The finally block releases the helper whether downloadLicense returns or throws, so no
        // DRM session is left open.
        try {
            return helper.downloadLicense(format)
        } finally {
            helper.release()
        }
    }

    @OptIn(UnstableApi::class)
    internal fun getSubtitlesForDownload(download: Download): Subtitles? {
        val subtitlesData = subtitlesPrefsUtil.getSubtitlesData(download.request.uri.toString())
        return if (subtitlesData != null) {
            val (first, second) = subtitlesData
            Subtitles(first, second)
        } else null
    }

    override suspend fun pauseDownload(id: String) {
        val download = findDownloadById(id) ?: return
        // Any stop reason other than Download.STOP_REASON_NONE keeps media3 from running the
        // download, so this value acts as a pause that resumeDownload clears.
        sendStopReason(download, PAUSE_REASON_ID)
    }

    @OptIn(UnstableApi::class)
    override suspend fun removeDownload(id: String): Unit = withContext(NonCancellable) {
        // Unlike pause and resume, a missing download or request id here throws
        // DownloadNotFoundException instead of returning quietly.
        val download = offlineProvider.downloadTracker.getDownloadById(id) ?: throw DownloadNotFoundException(id)
        val downloadId = download.request?.id ?: throw DownloadNotFoundException(id)
        DownloadService.sendRemoveDownload(
            /* context = */ appContext,
            /* clazz = */ GalverexDownloadService::class.java,
            /* id = */ downloadId,
            /* foreground = */ false
        )
        // Cleanup runs only when subtitle data was found for this download's request URI.
        getSubtitlesForDownload(download)?.let {
            subtitlesPrefsUtil.removeSubtitlesData(id)
            offlineProvider.removeExternalSubtitles(it.uri)
        }
    }

    @OptIn(UnstableApi::class)
    override suspend fun resumeDownload(id: String) {
        val download = findDownloadById(id) ?: return
        sendStopReason(download, Download.STOP_REASON_NONE)
    }

    @OptIn(UnstableApi::class)
    private fun sendStopReason(download: Download, reason: Int) {
        DownloadService.sendSetStopReason(
            appContext,
            GalverexDownloadService::class.java,
            download.request.id,
            reason,
            false
        )
    }

    override fun trackDownloads(): Flow<List<GalverexDownload>> {
        // Each emission of the tracker's state flow rebuilds the whole list and reads subtitle
        // data again for every download.
        return offlineProvider.downloadTracker.downloadsStateFlow.map {
            it.map { download -> GalverexDownload(download, getSubtitlesForDownload(download)) }
        }
    }

    override fun stopTrackingDownloadState(id: String, listener: DownloadListener) {
        offlineProvider.downloadTracker.removeListener(id, listener)
    }

    override fun stopTrackingDownloadsState(listener: DownloadsStateListener) {
        offlineProvider.downloadTracker.removeDownloadsStateListener(listener)
    }

    /**
     * Listeners are kept per id by the tracker; stopTrackingDownloadState must be called with the
     * same id and listener to detach it.
     */
    override fun trackDownloadState(id: String, listener: DownloadListener) {
        offlineProvider.downloadTracker.addListener(id, listener)
    }

    override fun trackDownloadsState(listener: DownloadsStateListener) {
        offlineProvider.downloadTracker.addDownloadsStateListener(listener)
    }

    companion object {
        const val PAUSE_REASON_ID = 1
    }
}
