/*
 * Bundles a service name and string parameters with success and failure callbacks, which default
 * to shared closure objects.
 */
package com.npaw.analytics.app.nqs

data class AppAnalyticsRequest(
    val service: String,
    val params: Map<String, String>,
    val onSuccessCallback: () -> Unit = AppAnalyticsRequestClosure,
    val onFailCallback: () -> Unit = AppAnalyticsRequestClosure2
)
