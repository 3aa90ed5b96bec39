/*
 * Maps a payment response object to the domain Payment. Dates, price, channel and the active flag
 * are copied as they are, while an unknown status and a missing or non-payable product get
 * defaults.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.payment.PaymentPojo
import pl.draribex.foapp.domain.model.payment.Payment
import pl.draribex.foapp.domain.model.payment.PaymentStatus
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal object PaymentConverter :
    Converter<Nothing, PaymentPojo, Payment> {
    override fun pojoToDomain(pojo: PaymentPojo): Payment {
        // Status matches only on the exact, case-sensitive enum constant name, and a null or
        // unrecognised status becomes UNKNOWN.
        return Payment(
            id = pojo.id,
            createdAt = pojo.createdAt,
            since = pojo.since,
            till = pojo.till,
            price = pojo.price,
            channel = pojo.channel,
            status = PaymentStatus.values().firstOrNull { it.name == pojo.status } ?: PaymentStatus.UNKNOWN,
            product = pojo.product?.let {
                // If the converted product is not a PayableItem it is dropped to null, so it ends
                // as PayableItem.EMPTY, the same as an absent product.
                when (val ixdaDorItem: IxdaDorItem? = IxdaDorItemConverter.pojoToDomain(it)) {
                    is PayableItem -> ixdaDorItem
                    else -> null
                }
            } ?: PayableItem.EMPTY,
            active = pojo.active
        )
    }
}
