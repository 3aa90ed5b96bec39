/*
 * One entry of NetworkErrorDetailPojo's errors list; Moshi leaves any absent code or id key null.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkValidationErrorDetailPojo(
    @Json(name = "code") val code: String? = null,
    @Json(name = "id") val id: String? = null,
)
