/*
 * Holds one payment record read from JSON, with every field nullable and defaulting to null except
 * active, which defaults to false when its key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class PaymentPojo(
    val id: Long? = null,
    val createdAt: ZonedDateTime? = null,
    val since: ZonedDateTime? = null,
    val till: ZonedDateTime? = null,
    val price: Int? = null,
    val channel: String? = null,
    val status: String? = null,
    val product: IxdaDorItemPojo? = null,
    val active: Boolean? = false
)
