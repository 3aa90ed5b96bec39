package pl.draribex.foapp.apputils.exception

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

const val CRASHLYTICS_HELPER_LOG_TAG = "CrashlyticsHelper"

/**
 * Prepare & modify [this] using [prepareIssue] before reporting it to Crashlytics.
 *
 * @param message preceding message added to the header of the error - usually what went wrong.
 * @param details additional details added to the header of the error - usually data dump.
 * @param tag     tag added to the header of the error + injected into the file name of the 1st frame causing the error.
 * @param logToTimber also log the error to Timber.
 *
 * @see prepareIssue
 */
fun Throwable.report(
    message: String? = null,
    details: String? = null,
    tag: String? = null,
    logToTimber: Boolean = true,
) {
    // Any failure while logging or preparing is caught, so reporting never throws back into the
    // caller.
    try {
        if (logToTimber) {
            // Simply log to Timber if requested
            Timber
                .tag(CRASHLYTICS_HELPER_LOG_TAG)
                .e(this, "reportToCrashlytics: ${message?.plus("\n") ?: ""}${tag?.plus("\n") ?: ""}${details?.plus("\n") ?: ""}")
        }

        // The prepared issue goes at the end of the cause chain, so the report keeps the original
        // exception on top and the caller's frame and tag further down.
        setRootCause(
            rootCause = prepareIssue(
                message = message,
                details = details,
                tag = tag,
            )
        )

        // Record exception in Crashlytics
        FirebaseCrashlytics.getInstance().recordException(this)
    } catch (t: Throwable) {
        // Reporting failed, so report the failure itself
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

/**
 * Report an issue enhanced by [prepareIssue] to Crashlytics. Can be also logged to Timber.
 */
fun reportIssue(
    message: String,
    details: String? = null,
    tag: String? = null,
    logToTimber: Boolean = true,
) {
    try {
        if (logToTimber) {
            // Simply log to Timber if requested
            Timber
                .tag(CRASHLYTICS_HELPER_LOG_TAG)
                .e("reportToCrashlytics: $message\n${tag?.plus("\n") ?: ""}${details?.plus("\n") ?: ""}")
        }

        // The exception is built here, so its first frame lies in this file and prepareIssue
        // strips it, leaving the caller on top.
        val exception = prepareIssue(
            message = message,
            details = details,
            tag = tag,
        )

        // Record exception in Crashlytics
        // (it will look like it came from the caller because of prepareIssue)
        FirebaseCrashlytics.getInstance().recordException(exception)
    } catch (t: Throwable) {
        // Reporting failed, so report the failure itself
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

/**
 * Prepare a [Throwable] in a more useful state before reporting it to Crashlytics.
 *
 * 1. Adds multiline header to the message.
 * 2. Removes Timber and [CrashlyticsTimberTree]'s frames from the Throwable.stackTrace.
 * 3. Puts the message and the tag into the 1st frame of the stack trace.
 *
 * @param message preceding message added to the header of the error - usually what went wrong.
 * @param details additional details added to the header of the error - usually data dump.
 * @param tag     tag injected into the file name of the 1st frame causing the error.
 *
 * @see report
 */
private fun prepareIssue(
    message: String? = null,
    details: String? = null,
    tag: String? = null,
): Throwable {
    // we'd like to keep error message clean from modifications
    val cleanErrorMessage = message
        ?.plus("\n").orEmpty()
        .plus(details.orEmpty())

    // prepare exception
    val exception = RuntimeException::class.java
        .getDeclaredConstructor(String::class.java).newInstance(
            cleanErrorMessage
        )

    // modify stackTrace to look better when reported to Crashlytics
    exception.stackTrace = exception.stackTrace
        // remove frames from the file of the 1st entry (this helper)
        .filter { it.fileName != exception.stackTrace[0].fileName }
        // remove tree class frames if present
        .filter { it.className != CrashlyticsTimberTree::class.qualifiedName }
        // remove Timber frames if present
        .filter { it.className.contains(Timber::class.java.name).not() }
        .toMutableList()
        .apply {
            // modify entry point to be easily found as custom issue rather than standard Exception
            val oldFirstFrame = get(0)
            // With tag "Net" and first file "Api.kt" the frame file becomes "Api.kt(Net)"; without
            // a tag the file name stays as is.
            val tagInfo = when (tag) {
                null -> oldFirstFrame.fileName
                else -> "${oldFirstFrame.fileName}($tag)"
            }
            // A non-empty message becomes a new first frame whose class name is the message; with
            // only a tag the existing first frame is rewritten; with neither the trace is only
            // filtered.
            if (!message.isNullOrEmpty()) {
                // add a frame named after the message in front of the stack trace
                add(0, StackTraceElement(message, "", tagInfo, oldFirstFrame.lineNumber))
            } else if (tag != null) {
                set(
                    0,
                    StackTraceElement(
                        oldFirstFrame.className,
                        oldFirstFrame.methodName,
                        tagInfo,
                        oldFirstFrame.lineNumber
                    )
                )
            }
        }
        .toTypedArray()

    // The message holds only message and details; the tag appears only in the stack trace.
    return exception
}
