/*
 * Request body carrying one GenderTypePojo gender value, serialized to JSON through Moshi.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo

@JsonClass(generateAdapter = true)
data class GenderRequestBody(
    val gender: GenderTypePojo
)
