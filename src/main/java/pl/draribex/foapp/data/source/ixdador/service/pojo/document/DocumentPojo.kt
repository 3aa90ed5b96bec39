package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonClass

/** A text document (help and contact...). */
@JsonClass(generateAdapter = true)
data class DocumentPojo(
    val title: String? = null,
    val content: String? = null
)
