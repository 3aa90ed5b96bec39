/*
 * Builds a PaymentSchedule from its response object and replaces each missing field with a fixed
 * default.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo
import pl.draribex.foapp.domain.model.payment.PaymentSchedule

internal fun paymentSchedulesPojoToDomain(pojo: PaymentSchedulesPojo): PaymentSchedule {
    // An absent id or duration becomes 0, a missing type an empty string, a missing active flag
    // false, and a null price list an empty list.
    return PaymentSchedule(
        id = pojo.id ?: 0,
        since = pojo.since,
        till = pojo.till,
        prices = pojo.prices?.map { it.value.toInt() } ?: emptyList(),
        duration = pojo.duration ?: 0,
        type = pojo.type ?: "",
        active = pojo.active ?: false
    )
}
