/*
 * Serves as the base for NQS requests. buildRequestOrThrow checks the FastData host and token,
 * builds session parameters from the event, and assembles an HTTPS request whose path comes from
 * the event name. Subclasses decide, through queryParameters and method, which parameters go in
 * the URL and which go in the body.
 */
package com.npaw.core.consumers.nqs

import com.npaw.core.consumers.nqs.fastdata.FastDataConfig
import com.npaw.core.data.Event
import o.HttpUrl
import o.Request

/**
 * Builds a [Request] with Event object writen in query parameters
 */
sealed class NqsEventRequest(
    val event: Event,
    val onSuccessCallback: () -> Unit = NqsEventRequestClosure,
    val onFailCallback: (Throwable) -> Unit = {}
) : NqsRequest {

    fun buildRequestOrThrow(config: FastDataConfig, userAgent: String): Request {
        val host = config.host
        val token = config.token
        // Both checks throw IllegalArgumentException, so callers must handle a config that has no
        // host or token yet.
        require(host.isNotBlank()) { "Missing FastData host" }
        requireNotNull(token) { "Missing FastData token" }

        // Without a view, the token fills both sessionRoot and sessionId. With a view, code joins
        // them: token "abc" and viewId "v1" give "abc_v1".
        val requestParameters: Map<String, String> = if (event.viewId == null) {
            mapOf(
                "sessionRoot" to token,
                "sessionId" to token,
                "timemark" to event.unixTime.toString(),
                "accountCode" to event.accountCode,
                "libVersion" to "7.2.23"
            )
        } else {
            mapOf(
                "sessionRoot" to token,
                "code" to token.plus("_").plus(event.viewId),
                "timemark" to event.unixTime.toString(),
                "accountCode" to event.accountCode,
                "pluginVersion" to event.pluginVersion
            )
        }
        val urlBuilder = HttpUrl.Builder()
        val qParameters: Map<String, String> = queryParameters(requestParameters)
        with(urlBuilder) {
            scheme("https")
            host(host)
            // Each slash-separated part becomes its own path segment, so the name "data/start"
            // yields the path /data/start.
            event.name.split("/").forEach { addPathSegment(it) }
            qParameters.forEach { (param, value) ->
                addQueryParameter(param, value)
            }
        }

        val url = urlBuilder.build()
        val requestBuilder = Request.Builder()
        with(requestBuilder) {
            addHeader("User-Agent", userAgent)
            addHeader("Host", host)
        }

        // Subclasses receive the raw session parameters, not the filtered query map. This lets a
        // body carry them even when the URL also does.
        method(requestBuilder, requestParameters)
        requestBuilder.url(url)

        return requestBuilder.build()
    }

    abstract fun method(builder: Request.Builder, parameters: Map<String, String>)
    abstract fun queryParameters(parameters: Map<String, String>): Map<String, String>
}
