/*
 * Repeatedly passes the current player to a callback on the main thread until the player is
 * cleared or stop cancels the scope; start does nothing when no player is set.
 */
package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.Player
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AbstractProgressTracker {

    @Volatile
    var player: Player? = null
    var scope: CoroutineScope? = null

    fun destroy() {
        stop()
        player = null
    }

    fun start(interval: Long, timeUnit: TimeUnit, callback: (Player) -> Unit) {
        if(player != null) {
            this.scope = CoroutineScope(Dispatchers.Main).apply {
                launch {
                    while (player != null && isActive) {
                        ensureActive()
                        callback(player!!)
                        // The delay comes after the callback, so the first call happens at once;
                        // with 2 SECONDS, later calls follow about every 2000 ms plus the time the
                        // callback takes.
                        delay(timeUnit.toMillis(interval))
                    }
                }
            }
        }
    }

    fun stop() {
        scope?.cancel()
    }
}
