/*
 * A suspending pass-through that asks the shared downloads repository for the offline license
 * bytes of a media item in a given format.
 */
package com.ixdador.player.lib.offline2.usecase

import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import com.ixdador.player.lib.offline2.GalverexMediaDownloads

class GetOfflineLicenseUseCase {
    private val repo = GalverexMediaDownloads.downloadsRepo
    suspend operator fun invoke(
        item: MediaItem,
        format: Format
    ): ByteArray {
        return repo.getOfflineLicense(item, format)
    }
}
