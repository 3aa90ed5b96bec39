/*
 * A one-argument function that logs one debug message, fixed at construction, through Timber on
 * every call.
 */
package o

import timber.log.Timber

/**
 * Logs the given message with Timber.d() when invoked, if a message is set.
 */
class SubscribeWithLogClosure4 internal constructor(
    private val logMessage: String?,
) : (Any?) -> Unit {
    /**
     * The argument is ignored; only the message set at construction is logged, and a null message
     * logs nothing.
     */
    override fun invoke(p1: Any?) {
        // let skips a null message; Timber passes the text to each planted tree, and with no tree
        // planted it writes nothing.
        logMessage?.let { Timber.d(it) }
    }
}
