/*
 * Holds three optional strings, idCustomer, appId and iv, each null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoConfigPojo(val idCustomer: String? = null,
                             val appId: String? = null,
                             val iv: String? = null)
