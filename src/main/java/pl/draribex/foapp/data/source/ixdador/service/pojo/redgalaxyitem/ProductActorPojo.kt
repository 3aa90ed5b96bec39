/*
 * Holds a single optional name, which is null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductActorPojo(

    val name: String? = null
)
