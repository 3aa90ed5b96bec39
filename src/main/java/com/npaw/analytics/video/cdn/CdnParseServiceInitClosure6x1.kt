/*
 * Coroutine body that takes the service's pending resource and records it as the initial one, then
 * fetches its manifest or, if manifests are off but CDN parsing is on, parses its CDN.
 */
package com.npaw.analytics.video.cdn

import kotlinx.coroutines.CoroutineScope

internal class CdnParseServiceInitClosure6x1(
    private val service: CdnParseService,
    private val manifestEnabled: Boolean,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing pending means nothing is recorded or fetched.
        val resource = service.nextResource ?: return
        service.initialResource = resource

        if (manifestEnabled) {
            service.getManifest(resource)
        } else if (service.cdnEnabled) {
            service.parseCdn(resource)
        }
    }
}
