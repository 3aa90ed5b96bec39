/*
 * Bundles a service name and string parameters with success and failure callbacks, which default
 * to shared closure objects.
 */
package com.npaw.analytics.video

data class VideoAnalyticsRequest(
    val service: String,
    val params: Map<String, String>,
    val onSuccessCallback: () -> Unit = VideoAnalyticsRequestClosure,
    val onFailCallback: () -> Unit = VideoAnalyticsRequestClosure2
)
