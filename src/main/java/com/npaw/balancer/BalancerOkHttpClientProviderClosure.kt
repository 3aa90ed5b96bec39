/*
 * Interceptor that passes each request chain to the Balancer's intercept method and returns the
 * Response it produces.
 */
package com.npaw.balancer

import o.Interceptor
import o.Response

class BalancerOkHttpClientProviderClosure(
    private val balancer: Balancer,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return balancer.intercept(chain)
    }
}
