/*
 * Callback that records the latest ping parameters as a sent ping in the handler's video
 * diagnostics, and does nothing while none are stored.
 */
package com.npaw.analytics.video

import com.npaw.shared.diagnostics.DataEventInfo
import java.util.concurrent.atomic.AtomicReference

internal class VideoPlayerNqsRequestHandlerStartPingsClosure2(
    private val latestPingParams: AtomicReference<Map<String, String>?>,
    private val handler: VideoPlayerNqsRequestHandler,
) : () -> Unit {
    override fun invoke() {
        // A single read keeps the null check and the registration on the same map.
        val params = latestPingParams.get()
        if (params != null) {
            handler.videoDiagnostics.registerAsSent(DataEventInfo("ping", params))
        }
    }
}
