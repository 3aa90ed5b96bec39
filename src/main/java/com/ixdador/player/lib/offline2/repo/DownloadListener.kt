/*
 * Callback interface that receives per-id download state changes and progress updates.
 */
package com.ixdador.player.lib.offline2.repo

interface DownloadListener {
    fun onDownloadStateChanged(id: String, state: Int)

    fun onDownloadProgressChanged(id: String, percentDownloaded: Float, bytesDownloaded: Long)
}
