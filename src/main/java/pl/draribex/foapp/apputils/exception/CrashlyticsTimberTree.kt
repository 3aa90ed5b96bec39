package pl.draribex.foapp.apputils.exception

import android.util.Log
import timber.log.Timber

/**
 * Timber.Tree used for redirecting all messages of priority >= [Log.ERROR] to Crashlytics.
 *
 * @see report
 */
class CrashlyticsTimberTree: Timber.Tree() {

    // Tag of the message being logged, captured in isLoggable()
    // so it can be reported together with the message.
    private var currentCustomTag: String? = null

    // ----------------------------------------------------------- isLoggable

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Always returning false makes Timber skip its own formatting path, so calls reach the
        // overridden e and wtf directly; the tag is stored here because those overloads receive
        // none.
        currentCustomTag = tag
        return false
    }

    // ----------------------------------------------------------- e

    override fun e(t: Throwable?) {
        // Each e and wtf overload forwards the priority itself, since isLoggable rejects
        // everything and the default overloads would stop there.
        log(Log.ERROR, t)
    }

    override fun e(message: String?, vararg args: Any?) {
        log(Log.ERROR, message, *args)
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        log(Log.ERROR, t, message, *args)
    }

    // ----------------------------------------------------------- wtf

    override fun wtf(t: Throwable?) {
        log(Log.ASSERT, t)
    }

    override fun wtf(message: String?, vararg args: Any?) {
        log(Log.ASSERT, message, *args)
    }

    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        log(Log.ASSERT, t, message, *args)
    }

    // ----------------------------------------------------------- log

    override fun log(priority: Int, t: Throwable?) {
        log(priority = priority,  t = t, message = null)
    }

    override fun log(priority: Int, message: String?, vararg args: Any?) {
        log(priority = priority,  t = null, message = message, args = *args)
    }

    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // log to Timber for debugging
        super.e(t, message, *args)

        // Report error & assert (high priorities only) to Crashlytics
        if (priority >= Log.ERROR && currentCustomTag != CRASHLYTICS_HELPER_LOG_TAG) {
            // Messages tagged with the helper's own tag are skipped, because report and
            // reportIssue already send them and logging them would report them twice.
            val formattedMessage = formatMsg(message, *args)
            when (t) {
                // Without a throwable a synthetic issue is reported; with one, the throwable
                // itself is reported with the message and tag attached.
                null -> reportIssue(
                    message = formattedMessage.orEmpty(),
                    tag = currentCustomTag,
                    logToTimber = false
                )

                else -> t.report(
                    message = formattedMessage,
                    tag = currentCustomTag,
                    logToTimber = false
                )
            }
        }
    }

    /**
     * This overload is reached only through Timber's default path, which isLoggable returning
     * false prevents.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        reportIssue("CrashlyticsTimberTree.log() should never get called!")
    }

    // We need to format message here so we won't skip any crucial data
    private fun formatMsg(message: String?, vararg args: Any?): String? {
        return when {
            // With no args the message is left unformatted, so a literal "%" in it cannot make
            // format throw.
            message == null || args.isEmpty() -> message
            else -> try {
                message.format(*args)
            } catch (throwable: Throwable) {
                // A bad format string is reported on its own, and the raw message with its args is
                // still returned so the original error keeps its data.
                throwable.report(
                    message = "Exception while formatting error log",
                    details = "message=$message args=${args.contentToString()}",
                    tag = currentCustomTag
                )
                // include both raw message and args in the exception error message
                "$message, args=${args.contentToString()}"
            }
        }
    }
}
