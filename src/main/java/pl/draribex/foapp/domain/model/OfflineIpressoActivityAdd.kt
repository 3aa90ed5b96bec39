/*
 * Value holder for one activity record; id defaults to 0, date to null, and every field but id is
 * nullable.
 */
package pl.draribex.foapp.domain.model

data class OfflineIpressoActivityAdd(

  val id: Int = 0,
  val idCustomer: String?,
  val typeContact: Int?,
  val idContact: String?,
  val key: String?,
  val parameter: Map<String, Any?>?,
  val date: String? = null

)
