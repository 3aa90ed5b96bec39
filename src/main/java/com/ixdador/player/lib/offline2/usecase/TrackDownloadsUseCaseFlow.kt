/*
 * Fetches the downloads flow from the repo held by GalverexMediaDownloads, calling trackDownloads
 * on the IO dispatcher; the flow itself is collected wherever the caller collects it.
 */
package com.ixdador.player.lib.offline2.usecase

import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.model.GalverexDownload
import com.ixdador.player.lib.offline2.repo.DownloadsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class TrackDownloadsUseCaseFlow {

    private val downloadsRepo: DownloadsRepo = GalverexMediaDownloads.downloadsRepo

    suspend operator fun invoke(): Flow<List<GalverexDownload>> = withContext(Dispatchers.IO) {
        downloadsRepo.trackDownloads()
    }
}
