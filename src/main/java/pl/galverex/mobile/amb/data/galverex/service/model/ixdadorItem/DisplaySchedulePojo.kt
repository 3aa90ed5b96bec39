/*
 * Moshi reads one display schedule entry from JSON: a since–till time window with its tenant, type
 * and active flag.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Moshi has no built-in adapter for threetenbp ZonedDateTime, so reading since and till needs one
 * added to the Moshi instance; every field defaults to null.
 */
@JsonClass(generateAdapter = true)
data class DisplaySchedulePojo(
        @Json(name = "since")
        val since: ZonedDateTime? = null,
        @Json(name = "till")
        val till: ZonedDateTime? = null,
        @Json(name = "tenant")
        val tenant: String? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "active")
        val active: Boolean? = null
)
