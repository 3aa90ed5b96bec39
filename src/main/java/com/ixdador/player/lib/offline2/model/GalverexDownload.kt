/*
 * Pairs a media3 Download with optional external subtitles and exposes the download request's id
 * as its own id.
 */
package com.ixdador.player.lib.offline2.model

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download

@OptIn(UnstableApi::class)
class GalverexDownload(
    val download: Download,
    val externalSubtitles: Subtitles?,
) {
    val id: String = download.request.id
}
