/*
 * Queues a download request, with an optional subtitle pair, through the shared downloads
 * repository fetched when the use case is created.
 */
package com.ixdador.player.lib.offline2.usecase

import androidx.media3.exoplayer.offline.DownloadRequest

import com.ixdador.player.lib.offline2.GalverexMediaDownloads

class AddDownloadUseCase  {

    private val repo = GalverexMediaDownloads.downloadsRepo

    operator fun invoke(downloadRequest: DownloadRequest, subtitlesPairs: Pair<String, String>?) =
        repo.addDownload(downloadRequest, subtitlesPairs)
}
