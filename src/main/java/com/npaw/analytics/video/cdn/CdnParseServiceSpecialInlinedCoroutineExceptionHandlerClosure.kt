/*
 * Coroutine exception handler bound to a CdnParseService: any uncaught failure is logged unless it
 * is the service's own TimeoutException, and the service's done flag is then set.
 */
package com.npaw.analytics.video.cdn

import com.npaw.analytics.utils.Log.analytics
import com.npaw.shared.extensions.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for the [CdnParseService]'s [CoroutineScope]
 */
class CdnParseServiceSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val service: CdnParseService,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CdnParseService.TimeoutException)
            Log.analytics.error("CdnParseService CoroutineExceptionHandler: $exception.")

        // Set for every exception, timeouts included, so failures and timeouts both leave the
        // service marked done.
        service.done = true
    }

}
