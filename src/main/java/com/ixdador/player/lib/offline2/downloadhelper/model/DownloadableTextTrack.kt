/*
 * Text download option built on in-stream track data, adding a non-null language to the shared
 * fields.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

data class DownloadableTextTrack(
    override val id: String,
    override val label: String?,
    override val type: DownloadableTrack.Type,
    override val trackData: DownloadableTrack.InStreamTrackData,
    val language: String
) : DownloadableInStreamTrack(id, label, type, trackData)
