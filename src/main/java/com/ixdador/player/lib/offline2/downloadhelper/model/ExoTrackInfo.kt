/*
 * Locates one track by renderer, group and track index, alongside its media3 Format.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

import androidx.media3.common.Format

data class ExoTrackInfo(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val exoTrack: Format,
)
