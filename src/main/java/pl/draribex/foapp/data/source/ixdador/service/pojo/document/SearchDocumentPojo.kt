package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonClass

/** The search screen's sections, for adults and for kids. */
@JsonClass(generateAdapter = true)
data class SearchDocumentPojo(
    val adult: List<SearchSectionPojo> = emptyList(),
    val kids: List<SearchSectionPojo> = emptyList()
)
