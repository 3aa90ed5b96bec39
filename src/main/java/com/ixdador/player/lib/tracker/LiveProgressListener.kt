/*
 * Receives live playback positions, one LivePositions value per call.
 */
package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.LivePositions

interface LiveProgressListener {

    fun onProgress(liveProgress: LivePositions)

}
