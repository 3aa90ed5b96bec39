/*
 * Holds an optional msisdn and verification code, serialized through a Moshi-generated adapter.
 */
package pl.draribex.foapp.domain.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentBody(
        val msisdn: String? = null,
        val msisdnVerificationCode: String? = null
)
