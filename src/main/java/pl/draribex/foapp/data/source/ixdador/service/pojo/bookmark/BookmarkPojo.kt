/*
 * Holds one bookmark entry; every property is nullable and defaults to null, so any subset of keys
 * may be absent from the JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class BookmarkPojo(
   val item: IxdaDorItemPojo? = null,
   val playTime: Int? = null,
   val modifiedAt: ZonedDateTime? = null,
   val watchedAt: ZonedDateTime? = null
)
