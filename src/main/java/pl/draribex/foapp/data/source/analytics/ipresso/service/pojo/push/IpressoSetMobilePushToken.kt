/*
 * Data class holding a push token, the token it replaces and the customer and contact identifiers;
 * oldToken is the only nullable field.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoSetMobilePushToken(
    val token: String,
    val oldToken: String?,
    val tokenType: Int,
    val idCustomer: String,
    val system: String,
    val typeContact: Int,
    val idContact: String,
)
