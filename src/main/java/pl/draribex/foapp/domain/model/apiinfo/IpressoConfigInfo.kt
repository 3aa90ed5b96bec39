/*
 * Holds a customer id and an app id, both as strings.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class IpressoConfigInfo(
    val idCustomer: String,
    val appId: String
)
