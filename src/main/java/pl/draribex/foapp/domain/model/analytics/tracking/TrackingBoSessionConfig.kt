/*
 * Carries what a tracking session needs: a server URL, session and customer ids, and optional
 * subscriber, product and custom data.
 */
package pl.draribex.foapp.domain.model.analytics.tracking

data class TrackingBoSessionConfig(
    val trackingServerUrl: String,
    val sessionId: String,
    val customerId: Int,
    val subscriberId: Int?,
    val productId: Int?,
    val customData: CustomData?,
) {
    /**
     * Lists every property in declaration order; customData prints through CustomData's own
     * toString, or as null when absent.
     */
    override fun toString(): String {
        return "TrackingBoSessionConfig(" +
                "trackingServerUrl=$trackingServerUrl, " +
                "sessionId=$sessionId, " +
                "customerId=$customerId, " +
                "subscriberId=$subscriberId, " +
                "productId=$productId, " +
                "customData=$customData" +
                ")"
    }

    data class CustomData(
        val productType: String?
    ) {
        override fun toString(): String {
            return "CustomData(productType=$productType)"
        }
    }
}
