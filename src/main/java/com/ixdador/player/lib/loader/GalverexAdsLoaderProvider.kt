/*
 * One provider method that returns a media3 AdsLoader or null.
 */
package com.ixdador.player.lib.loader

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.ads.AdsLoader

/**
 * Gives the player the ads loader for ad-tagged sources; forRelease asks for the loader to unbind.
 */
interface GalverexAdsLoaderProvider {
    /**
     * Both parameters default, so a bare call passes no player and forRelease false; callers must
     * handle a null result.
     */
    fun provideImaAdsLoader(player: Player? = null, forRelease: Boolean = false): AdsLoader?
}
