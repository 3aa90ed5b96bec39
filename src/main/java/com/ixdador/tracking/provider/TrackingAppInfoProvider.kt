package com.ixdador.tracking.provider

/** Interface class for getting the required app information manually from the platform app. */
public interface TrackingAppInfoProvider {
    /** Must return the current version of the player. */
    public val playerVersion: String

    /** Must return the renderer type of the player. */
    public val rendererType: String
}
