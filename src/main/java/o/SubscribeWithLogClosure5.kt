/*
 * A singleton function that sends each throwable it gets to Timber at error level.
 */
package o

import timber.log.Timber

/**
 * Logs errors to Timber error channel.
 */
object SubscribeWithLogClosure5 : (Throwable) -> Unit {
    /**
     * Every throwable passed in is logged; nothing is rethrown or filtered.
     */
    override fun invoke(e: Throwable) {
        // The stack trace is logged without a message; with no tree planted, nothing appears.
        Timber.e(e)
    }
}
