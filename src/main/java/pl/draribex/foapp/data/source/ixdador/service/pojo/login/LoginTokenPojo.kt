/*
 * Carries a single nullable token, read from the JSON key "token".
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginTokenPojo(
    @Json(name = "token")
    val token: String? = null
)
