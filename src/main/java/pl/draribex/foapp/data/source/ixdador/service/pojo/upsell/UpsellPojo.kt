/*
 * Carries one upsell offer's product, addon, pricing, payment and link fields as decoded from JSON
 * by Moshi. Every property is nullable with a null default, so a missing key decodes to null
 * instead of failing, and callers must check each value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.upsell

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsellPojo(
    val productUid: String? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val productDescription: List<String>? = null,
    val addonUid: String? = null,
    val addonName: String? = null,
    val addonPromoText: String? = null,
    val activeProductName: String? = null,
    val activeProductPrice: Double? = null,
    val activeProductBillingPeriod: String? = null,
    val addonDescription: List<String>? = null,
    val price: Double? = null,
    val promoPrice: Double? = null,
    val revisedPrice: Double? = null,
    val prorateAmount: Double? = null,
    val billingPeriod: String? = null,
    val promoText: String? = null,
    val paymentMethod: String? = null,
    val cardLastDigits: String? = null,
    val plansUrl: String? = null,
    val infoText: String? = null,
    val contractUrl: String? = null,
    val contractUrlTitle: String? = null,
    val contentUrl: String? = null,
    val contentUrlTitle: String? = null,
    val consentText: String? = null
)
