/*
 * Single zoned birth date sent as a Moshi-serialized JSON request body.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BirthDateRequestBody(
    val dateOfBirth: ZonedDateTime
)
