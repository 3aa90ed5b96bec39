/*
 * Coroutine exception handler for balancer API calls: each uncaught failure is logged, handed to
 * the balancer's diagnostics, marks the decision as finished through a common core variable, and
 * is counted as a failed API response in the stats collector.
 */
package com.npaw.balancer

import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BalancerApiScopeLambdaInlinedCoroutineExceptionHandlerClosure2x1(
    key: CoroutineExceptionHandler.Key,
    private val balancer: Balancer,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.balancer.error(exception.toString())
        balancer.diagnostics.registerApiThrowable(exception)
        balancer.core.registerCommonVariable("balancer", "decisionFinished", true)
        balancer.statsCollector.onFailedApiResponse()
    }
}
