/*
 * Registration request payload of login, captcha and a set of agreement id objects, with Moshi
 * adapters requested for both types.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequestBody(
    val login: String,
    val captcha: String,
    val agreements: Set<AgreementIdDto>,
) {

    @JsonClass(generateAdapter = true)
    data class AgreementIdDto(val id: Int)

}
