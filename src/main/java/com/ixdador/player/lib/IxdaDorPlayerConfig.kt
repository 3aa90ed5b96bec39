/*
 * Holds the player's host list and the library's version constants.
 */
package com.ixdador.player.lib

class IxdaDorPlayerConfig(
    val ixdaDorHosts: List<String>
) {
    companion object {
        const val libraryVersionCode = "49"
        const val libraryVersionName = "4.2.0-go3-npaw"
    }
}
