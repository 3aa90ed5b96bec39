/*
 * Video download option extending the in-stream track with bitrate, height and a nullable size
 * estimate; equality compares all constructor properties.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

data class DownloadableVideoTrack(
    override val id: String,
    override val label: String?,
    override val type: DownloadableTrack.Type,
    override val trackData: DownloadableTrack.InStreamTrackData,
    val bitrate: Int,
    val estimatedSize: Long?,
    val height: Int
) : DownloadableInStreamTrack(id, label, type, trackData)
