/*
 * Holds the settings for one tracking session. The sessionId default is evaluated again on each
 * construction, so every config built without an id gets a new random one.
 */
package com.ixdador.tracking.model

import java.util.UUID

class TrackingSessionConfig(
    val trackingServerUrl: String,
    val customerId: Int,
    val appVersion: String,
    val sessionId: String = randomSessionId(),
    val subscriberId: String? = null,
    val subscriberProfileId: String? = null,
    val contentData: TrackingContentData,
    val minSessionDuration: Long? = null
) {

    companion object {

        @JvmStatic
        fun randomSessionId(): String {
            // Removing the dashes from a random UUID leaves a 32-character hex string.
            return UUID.randomUUID().toString().replace("-", "")
        }

    }

}
