/*
 * Picks the schedule that is in effect at server time, finds the lowest price, and treats a
 * playable item as TVod when such a schedule exists.
 */
@file:JvmName("PaymentScheduleKt")

package pl.draribex.foapp.domain.model.payment

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

fun List<PaymentSchedule>.getCurrentPaymentSchedule(): PaymentSchedule? {
    val now = ServerTime.asZonedDateTime()

    // Returns the first match in list order, or null when none matches.
    return find { schedule ->
        val since = schedule.since
        val till = schedule.till

        (since == null || since.isBefore(now)) && (till == null || till.isAfter(now))
    }
}

fun List<Int>.getLowestPrice(): Int? {
    return minOrNull()
}

/**
 * Returns false when the item is not a PayableItem or when none of its schedules is in effect now.
 */
fun PlaybackableItem.isTVod(): Boolean {
    return (this as? PayableItem)
            ?.paymentSchedules
            ?.getCurrentPaymentSchedule()
            ?.run { true }
            ?: false
}
