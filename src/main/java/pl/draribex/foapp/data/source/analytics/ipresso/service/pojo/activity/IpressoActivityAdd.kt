/*
 * A Moshi-generated JSON body for adding an activity, where every field may be null and date
 * defaults to null.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoActivityAdd(
  val idCustomer: String?,
  val typeContact: Int?,
  val idContact: String?,
  val key: String?,
  val parameter: Map<String, Any?>?,
  val date: String? = null
)
