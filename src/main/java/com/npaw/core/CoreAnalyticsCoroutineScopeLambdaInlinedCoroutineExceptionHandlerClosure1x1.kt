/*
 * Installs as a coroutine exception handler that logs any uncaught coroutine exception at error
 * level through the core logger instead of rethrowing it.
 */
package com.npaw.core

import com.npaw.shared.extensions.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoreAnalyticsCoroutineScopeLambdaInlinedCoroutineExceptionHandlerClosure1x1(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The string template uses the throwable's toString, so only its class name and message
        // are logged, not the stack trace.
        Log.core.error("$exception")
    }
}
