/*
 * Audio download option extending the in-stream track with bitrate, language and a nullable size
 * estimate; equality compares all constructor properties.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

data class DownloadableAudioTrack(
    override val id: String,
    override val label: String?,
    override val type: DownloadableTrack.Type,
    override val trackData: DownloadableTrack.InStreamTrackData,
    val bitrate: Int,
    val estimatedSize: Long?,
    val language: String,
) : DownloadableInStreamTrack(id, label, type, trackData)
