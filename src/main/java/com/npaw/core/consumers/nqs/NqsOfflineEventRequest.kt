/*
 * Sends a batch of stored data events in one POST. Each event becomes a JSON object holding its
 * own data, the session parameters and per-event fields. Moshi serialises the whole list.
 */
package com.npaw.core.consumers.nqs

import com.npaw.balancer.utils.extensions.MOSHI
import com.npaw.core.data.DataEvent
import com.npaw.core.data.OfflineEvent
import o.MediaType.Companion.toMediaTypeOrNull
import o.Request
import o.RequestBody.Companion.toRequestBody

class NqsOfflineEventRequest(
    private val offlineEvent: OfflineEvent,
    onSuccessCallback: () -> Unit = NqsOfflineEventRequestClosure,
    onFailCallback: (Throwable) -> Unit = {},
) : NqsEventRequest(offlineEvent, onSuccessCallback, onFailCallback) {

    override fun method(builder: Request.Builder, parameters: Map<String, String>) {
        val mediaType = "application/json".toMediaTypeOrNull()

        // Later maps win on key clashes, so each event's own timemark, accountCode and
        // pluginVersion replace the batch-level session values.
        val body =
            offlineEvent.dataEventList.map { dataEvent: DataEvent ->
                dataEvent.data + parameters + mapOf(
                    "request" to dataEvent.name.substringAfterLast("/"),
                    "unixtime" to dataEvent.unixTime.toString(),
                    "timemark" to dataEvent.unixTime.toString(),
                    "accountCode" to dataEvent.accountCode,
                    "pluginVersion" to dataEvent.pluginVersion
                )
            }

        builder.post(
            MOSHI.adapter(List::class.java)
                .toJson(body).toRequestBody(mediaType)
        )
    }

    // Session parameters stay in the URL query unchanged and are also repeated inside every body
    // item.
    override fun queryParameters(parameters: Map<String, String>): Map<String, String> = parameters
}
