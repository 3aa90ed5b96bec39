/*
 * Wraps one optional IxdaDorItemPojo that defaults to null, and the annotation pairs it with
 * SectionElementPojoJsonAdapter for JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class SectionElementPojo(
    val item: IxdaDorItemPojo? = null
)
