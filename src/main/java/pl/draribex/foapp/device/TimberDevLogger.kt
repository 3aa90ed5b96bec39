/*
 * Implements the DevLogger interface by forwarding each call to Timber. Every method first sets
 * the caller's tag with Timber.tag, then logs at the matching priority, passing along the
 * throwable when one is given.
 */
package pl.draribex.foapp.device

import pl.draribex.foapp.domain.DevLogger
import timber.log.Timber

class TimberDevLogger : DevLogger {

    override fun v(tag: String, message: String) {
        // Timber.tag applies only to the next log call, so each method sets it right before
        // logging.
        Timber.tag(tag).v(message)
    }

    override fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    override fun i(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }

    override fun w(tag: String, message: String) {
        Timber.tag(tag).w(message)
    }

    override fun e(tag: String, throwable: Throwable, message: String) {
        Timber.tag(tag).e(throwable, message)
    }
    override fun e(tag: String, throwable: Throwable) {
        Timber.tag(tag).e(throwable)
    }

    override fun e(tag: String, message: String) {
        Timber.tag(tag).e(message)
    }

    companion object {
        const val OFFLINE_TAG = "=== offline_event ==="
    }
}
