/*
 * Pairs a page's metadata with its list of items, read from the "meta" and "items" keys. Both are
 * nullable, default to null, and are handled by a Moshi adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
public data class PagePojo(
    @Json(name = "meta")
    public val meta: PageMetadataPojo? = null,
    @Json(name = "items")
    public val items: List<IxdaDorItemPojo>? = null
)
