/*
 * A Throwable whose message is the error code's string form, with fatality kept inverted.
 */
package com.ixdador.player.lib.error

/**
 * A playback failure with its mapped code; non-fatal errors are reported while playback goes on.
 */
class PlaybackError(
    val errorCode: PlaybackErrorCode,
    isFatal: Boolean,
    val isSilent: Boolean = false,
    val mediaOffsetMs: Long = 0L,
    cause: Throwable? = null,
) : Throwable("$errorCode", cause) {
    /**
     * isFatal is not stored; isFatal true gives wasNonfatal false.
     */
    val wasNonfatal: Boolean = !isFatal
}
