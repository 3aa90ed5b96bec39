/*
 * A bookmark collection mapped from JSON. Every field has a default, so absent keys yield null,
 * NOT_DEFINED or an empty list.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksPojo(
    val id: Int? = null,
    val type: BookmarkTypePojo = BookmarkTypePojo.NOT_DEFINED,
    val title: String? = null,
    val items: List<BookmarkPojo> = emptyList(),
)
