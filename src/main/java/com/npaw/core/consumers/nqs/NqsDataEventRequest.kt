/*
 * Turns one data event into an NQS request. GET puts the event data into the URL query. POST keeps
 * only session parameters in the URL and sends data plus parameters as a JSON body.
 */
package com.npaw.core.consumers.nqs

import com.npaw.core.data.DataEvent
import com.npaw.shared.core.HttpMethod
import o.MediaType.Companion.toMediaTypeOrNull
import o.Request
import o.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class NqsDataEventRequest(
    private val dataEvent: DataEvent,
    private val method: HttpMethod,
    onSuccessCallback: () -> Unit = NqsDataEventRequestClosure,
    onFailCallback: (Throwable) -> Unit = {}
) : NqsEventRequest(dataEvent, onSuccessCallback, onFailCallback) {

    override fun queryParameters(parameters: Map<String, String>): Map<String, String> =
        when (method) {
            HttpMethod.POST -> parameters
            // With map plus, the right side wins on key clashes, so session values such as
            // timemark replace the same keys in the event data.
            HttpMethod.GET -> dataEvent.data + parameters
        }

    override fun method(builder: Request.Builder, parameters: Map<String, String>) {
        when (method) {
            HttpMethod.POST -> {
                val mediaType = "application/json".toMediaTypeOrNull()
                val dataAndParams = dataEvent.data + parameters
                val string = JSONObject(dataAndParams).toString()
                builder.post(string.toRequestBody(mediaType))
            }
            HttpMethod.GET -> builder.get()
        }
    }
}
