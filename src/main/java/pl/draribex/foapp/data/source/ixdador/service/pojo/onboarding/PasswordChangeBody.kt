/*
 * Request body with new password, old password and captcha strings, all required.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordChangeBody(
    val newPassword: String,
    val oldPassword: String,
    val captcha: String
)
