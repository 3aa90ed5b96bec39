/*
 * Reports a download's state change, with its id, Media3 state and any exception.
 */
package com.ixdador.player.lib.offline2.repo

import androidx.media3.exoplayer.offline.Download

fun interface DownloadsStateListener  {
    fun onDownloadStateChanged(downloadId: String, @Download.State state: Int, exception: Exception?)
}
