/*
 * Carries three nullable Int values read from same-named JSON keys, each null when absent, and
 * asks Moshi to build its JSON adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PageMetadataPojo(
    @Json(name = "totalCount")
    public val totalCount: Int? = null,
    @Json(name = "firstResult")
    public val firstResult: Int? = null,
    @Json(name = "maxResults")
    public val maxResults: Int? = null
)
