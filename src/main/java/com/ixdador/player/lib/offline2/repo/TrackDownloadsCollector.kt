/*
 * Maps each emitted download list into GalverexDownload values and forwards the new list
 * downstream.
 */
package com.ixdador.player.lib.offline2.repo

import androidx.media3.exoplayer.offline.Download

import com.ixdador.player.lib.offline2.model.GalverexDownload

import kotlinx.coroutines.flow.FlowCollector

class TrackDownloadsCollector constructor(
    private val collector: FlowCollector<List<GalverexDownload>>,
    private val repo: DownloadsRepoImpl
) : FlowCollector<List<Download>> {
    override suspend fun emit(value: List<Download>) {
        // Subtitles are looked up from the repo for every download on every emission; an empty
        // input list emits an empty list.
        val tmp =
            value.map { GalverexDownload(download = it, externalSubtitles = repo.getSubtitlesForDownload(it)) }
        collector.emit(tmp)
    }
}
