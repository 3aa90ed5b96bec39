/*
 * Passes each processed DASH manifest value to the IxdaDorPlayer it was created with.
 */
package com.ixdador.player.lib

internal class IxdaDorPlayerCreateMediaSourceFactoryClosure1x2(
    private val receiver: IxdaDorPlayer
) : (Long) -> Unit {

    override fun invoke(dashManifestProcessed: Long) {
        receiver.onDashManifestProcessed(dashManifestProcessed)
    }
}
