/*
 * Builds an extra detail suffix for a playback error, but only for the four error codes listed
 * here.
 */
package com.ixdador.tracking.redgalaxyplayer

import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorCode

private val supportedErrors = listOf(
    PlaybackErrorCode.GENERIC_PLAYER_ERROR,
    PlaybackErrorCode.ILLEGAL_STATE,
    PlaybackErrorCode.INTERNAL_PLAYER_ERROR,
    PlaybackErrorCode.FAILED_DASH_HLS,
)

internal fun PlaybackError.getCauseMsg(): String {
    // Any other error code gives an empty string. A missing message or cause shows as empty, as in
    // "| errorMsg = x, causeMsg = ".
    if (!supportedErrors.contains(this.errorCode)) return ""
    val msg = message ?: ""
    val causeMsg = cause?.message ?: ""
    return "| errorMsg = $msg, causeMsg = $causeMsg"
}
