/*
 * Gives debug, warning and error logging entry points taking a tag, message and optional
 * throwable.
 */
package o

// Logging calls are no-ops.
internal object Logger {
    fun logDebug(tag: String, message: String) {
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
    }
}
