/*
 * Open base for tracks carrying in-stream track data; the audio, text and video options subclass
 * it.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

open class DownloadableInStreamTrack(
    override val id: String,
    override val label: String?,
    override val type: DownloadableTrack.Type,
    open val trackData: DownloadableTrack.InStreamTrackData
) : DownloadableTrack(id, label, type)
