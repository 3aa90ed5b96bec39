/*
 * Sends debug, warning and error messages straight to android.util.Log under the given tag; a null
 * throwable logs the message alone.
 */
package com.ixdador.player.util

import android.util.Log

object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
