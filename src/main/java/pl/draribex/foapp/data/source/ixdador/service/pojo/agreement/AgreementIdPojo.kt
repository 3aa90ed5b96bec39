package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonClass

/** The id of one of the tenant's main agreements. */
@JsonClass(generateAdapter = true)
data class AgreementIdPojo(
    val id: Int
)
