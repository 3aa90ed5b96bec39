/*
 * Wraps the payment list found under a JSON object's required items key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsPojo(
    val items: List<PaymentPojo>
)
