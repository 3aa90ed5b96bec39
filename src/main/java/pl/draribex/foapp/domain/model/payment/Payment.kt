/*
 * Describes one payment of a payable product. Status and product are required; id, timestamps,
 * price and channel default to null, and active defaults to false.
 */
package pl.draribex.foapp.domain.model.payment

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem

class Payment(
        val id: Long? = null,
        val createdAt: ZonedDateTime? = null,

        val since: ZonedDateTime? = null,
        val till: ZonedDateTime? = null,

        val price: Int? = null,

        val channel: String? = null,
        val status: PaymentStatus,

        val product: PayableItem,

        val active: Boolean? = false
)
