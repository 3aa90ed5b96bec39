/*
 * Moshi-parsed payment schedule entry; every field is nullable and defaults to null when its JSON
 * key is missing.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Moshi has no built-in ZonedDateTime adapter, so since and till need one registered.
 */
@JsonClass(generateAdapter = true)
data class PaymentSchedulesPojo(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "since") val since: ZonedDateTime? = null,
    @Json(name = "till") val till: ZonedDateTime? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "prices") val prices: Map<String, Int>? = null
)
