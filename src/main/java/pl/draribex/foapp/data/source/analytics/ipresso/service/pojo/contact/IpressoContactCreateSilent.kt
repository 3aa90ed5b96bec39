package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoContactCreateSilent(
    val idCustomer: String?,
    val idContact: String?,
    val typeContact: Int?,
    val email: String?,
    val mobile: String?
)
