/*
 * Turns a flow of Media3 download lists into a flow of GalverexDownload lists. Each collection
 * subscribes to the upstream flow and hands every list to TrackDownloadsCollector for mapping.
 */
package com.ixdador.player.lib.offline2.repo

import androidx.media3.exoplayer.offline.Download

import com.ixdador.player.lib.offline2.model.GalverexDownload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadsRepoImplTrackDownloadsInlinedMapClosure(
    private val upstream: Flow<List<Download>>,
    private val repo: DownloadsRepoImpl
) : Flow<List<GalverexDownload>> {
    override suspend fun collect(collector: FlowCollector<List<GalverexDownload>>) {
        upstream.collect(TrackDownloadsCollector(collector, repo))
    }
}
