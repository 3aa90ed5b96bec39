/*
 * Decides whether an item must be paid for, or needs login, by checking server time against
 * optional payable bounds.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

interface PayableItem {
    val title: String
    val payableSince: ZonedDateTime?
    val payableTill: ZonedDateTime?
    val loginRequired: Boolean
    val paymentSchedules: List<PaymentSchedule>
    /**
     * Reads isPayable, so each access queries server time again.
     */
    val isLoginRequired: Boolean get() = loginRequired || isPayable

    val isPayable: Boolean get() {
        // With neither bound set the item is never payable.
        if(payableSince == null && payableTill == null) return false

        val dateTime = ServerTime.asZonedDateTime()
        // A missing bound is open-ended: with only till set, the item is payable from the earliest
        // time up to till.
        val since = payableSince ?: ZonedDateTimeMIN
        val till = payableTill ?: ZonedDateTimeMAX
        // A closed range includes both ends, so since and till themselves count as payable.
        return dateTime in since..till
    }

    companion object {
        /**
         * Both bounds are null, so isPayable and isLoginRequired are false.
         */
        val EMPTY = object : PayableItem {
            override val payableSince: ZonedDateTime? = null
            override val payableTill: ZonedDateTime? = null
            override val loginRequired: Boolean = false
            override val paymentSchedules: List<PaymentSchedule> = emptyList()
            override val title: String = ""
        }
    }
}
