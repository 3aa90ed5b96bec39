/*
 * A Gson response body that holds a single rate, which is null when the JSON lacks it.
 */
package pl.prilatro.obvolor.portal.models.rating

import com.google.gson.annotations.SerializedName

data class RateResponseBody(
    @field:SerializedName("rate") val rate: Int?
)
