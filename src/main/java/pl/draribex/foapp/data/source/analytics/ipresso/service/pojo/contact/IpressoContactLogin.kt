package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoContactLogin(
    val idCustomer: String?,
    val idContact: String?,
    val email: String?
)
