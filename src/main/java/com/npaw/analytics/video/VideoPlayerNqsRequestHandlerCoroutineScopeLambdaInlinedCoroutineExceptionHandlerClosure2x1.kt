/*
 * Coroutine exception handler that logs each uncaught exception's string form as an error through
 * the analytics logger.
 */
package com.npaw.analytics.video

import com.npaw.shared.extensions.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.npaw.analytics.utils.Log as AnalyticsLog

class VideoPlayerNqsRequestHandlerCoroutineScopeLambdaInlinedCoroutineExceptionHandlerClosure2x1(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // with(AnalyticsLog) brings AnalyticsLog's members into scope so that Log.analytics can be
        // read.
        with(AnalyticsLog) { Log.analytics }.error(exception.toString())
    }
}
