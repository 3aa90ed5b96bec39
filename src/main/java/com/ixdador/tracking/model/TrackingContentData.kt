/*
 * Describes the played content; when omitted, durationSec is -1 and sourceType is null.
 */
package com.ixdador.tracking.model

class TrackingContentData(
    val productId: Int,
    val productType: String,
    val productTitle: String? = null,
    val durationSec: Int = -1,
    val sourceType: String? = null,
    val sourceUrl: String
)
