package com.npaw.analytics.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Periodically checks to see if the Request Handler has been destroyed.
 */
internal class VideoPlayerNqsRequestHandlerDestroyClosure1x1(
    private val handler: VideoPlayerNqsRequestHandler
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the handler reports destruction, polling every 50 ms; it never returns while
     * the handler stays alive.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        while (!handler.isDestroyed) delay(50)
    }
}
