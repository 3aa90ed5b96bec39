package pl.draribex.foapp.apputils.profiling

import timber.log.Timber

fun profileLog(message: String) {
    Timber.tag("PROFILING").d(message)
}

/**
 * Makes easy way to determine method execution time.
 * Runs the block, logs how long it took in milliseconds and returns its result.
 */
inline fun <R> profileExecutionTime(label: String = "Execution time", lambda: () -> R): R {
    val startTime = System.nanoTime()

    // The result is held so the timing log can be written before returning it.
    val lambdaResult = lambda()

    // Integer division truncates nanoseconds to whole milliseconds, e.g. 2,999,999 ns logs as 2ms.
    val executionTime = (System.nanoTime() - startTime) / 1000000
    profileLog("$label: ${executionTime}ms")
    return lambdaResult
}
