/*
 * Text download option that extends the base track directly, carrying a Subtitles value rather
 * than in-stream track data.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

import com.ixdador.player.lib.offline2.model.Subtitles

data class DownloadableExternalTextTrack(
    override val id: String,
    override val label: String?,
    override val type: DownloadableTrack.Type,
    val subtitles: Subtitles,
) : DownloadableTrack(id, label, type)
