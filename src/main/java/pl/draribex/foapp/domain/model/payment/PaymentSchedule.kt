/*
 * Describes a pricing schedule with an optional validity window, a duration, a type, an active
 * flag and a price list. Empty is a shared instance with zero id and duration, no window, a blank
 * type and no prices.
 */
package pl.draribex.foapp.domain.model.payment

import org.threeten.bp.ZonedDateTime

class PaymentSchedule(
        val id: Long,

        val since: ZonedDateTime?,
        val till: ZonedDateTime?,

        val duration: Int,

        val type: String,

        val active: Boolean,
        val prices: List<Int>
) {
    companion object {
        val Empty = PaymentSchedule(0, null, null, 0, "", false, listOf())
    }
}
