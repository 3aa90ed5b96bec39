/*
 * Holds one payment schedule read from JSON: an id, a since/till window, a duration, a type, an
 * active flag and a map from string keys to integer prices. Every field is null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PaymentSchedulesPojo(

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "since")
    val since: ZonedDateTime? = null,

    @Json(name = "till")
    val till: ZonedDateTime? = null,

    @Json(name = "duration")
    val duration: Int? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "active")
    val active: Boolean? = null,

    @Json(name = "prices")
    val prices: Map<String, Int>? = null

)
