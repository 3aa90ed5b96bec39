/*
 * Declares the JSON shape holding two required AgreementIdPojo values under the keys
 * privacy-policy and terms-and-conditions, with a Moshi adapter generated for it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainAgreementsIdsPojo(
    @Json(name = "privacy-policy")
    val privacyPolicy: AgreementIdPojo,
    @Json(name = "terms-and-conditions")
    val termsAndConditions: AgreementIdPojo,
)
