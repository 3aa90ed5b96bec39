/*
 * Reports a fixed player version string and renderer type to tracking through the
 * TrackingAppInfoProvider contract.
 */
package com.ixdador.tracking.redgalaxyplayer.provider

import com.ixdador.tracking.provider.TrackingAppInfoProvider

internal class IxdaDorPlayerAppInfoProvider : TrackingAppInfoProvider {
    override val playerVersion: String
        get() = "4.2.0-go3-npaw"

    override val rendererType: String
        get() = "ExoPlayer"
}
