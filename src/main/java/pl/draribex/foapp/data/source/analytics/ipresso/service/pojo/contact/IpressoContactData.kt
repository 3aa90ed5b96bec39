/*
 * Holds a contact's id and numeric type, both nullable, with a Moshi-generated JSON adapter.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoContactData(
    val idContact: String?,
    val typeContact: Int?
)
