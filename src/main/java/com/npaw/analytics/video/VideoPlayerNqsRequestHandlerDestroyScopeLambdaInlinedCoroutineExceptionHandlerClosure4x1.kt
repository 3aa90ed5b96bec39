/*
 * Coroutine exception handler for destruction work that logs each uncaught exception to the core
 * logger as a plugin-destroy error.
 */
package com.npaw.analytics.video

import com.npaw.shared.extensions.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VideoPlayerNqsRequestHandlerDestroyScopeLambdaInlinedCoroutineExceptionHandlerClosure4x1(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.core.error("Error destroying plugin: " + exception.toString())
    }
}
