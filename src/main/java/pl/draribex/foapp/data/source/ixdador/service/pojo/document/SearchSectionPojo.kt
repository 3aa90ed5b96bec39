package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonClass

/** One section of the search screen. */
@JsonClass(generateAdapter = true)
data class SearchSectionPojo(
    val name: String? = null,
    val label: String? = null
)
