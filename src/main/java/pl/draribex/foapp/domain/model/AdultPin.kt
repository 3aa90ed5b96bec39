/*
 * Moshi model holding a nullable pin and a defaulted subscriber password.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdultPin @JvmOverloads constructor(
    val pin: String?,
    val subscriberPassword: String = ""
)
