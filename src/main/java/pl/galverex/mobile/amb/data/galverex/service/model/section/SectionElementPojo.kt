/*
 * Wraps one section element's item for JSON; Moshi generates the adapter, and item is null when
 * absent.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.section

import com.squareup.moshi.JsonClass

import pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class SectionElementPojo(
    val item : IxdaDorItemPojo? = null
)
