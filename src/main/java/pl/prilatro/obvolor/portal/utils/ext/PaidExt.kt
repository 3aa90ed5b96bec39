/*
 * Id lookups over a set of available items, plus a check whether a product has any payment
 * schedules.
 */
package pl.prilatro.obvolor.portal.utils.ext

import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.payment.AvailableItem

inline fun Set<AvailableItem>.containsId(id: Int): Boolean {
    // Maps every item before checking, unlike findAvailableItem, which stops at the first match.
    return this.map { it.id }.contains(id)
}

fun Set<AvailableItem>.findAvailableItem(id: Int): AvailableItem? {
    return find { it.id == id }
}

inline fun Set<AvailableItem>.getAvailableTill(id: Int): Instant? {
    // Null both when no item has the id and when that item's till is null.
    return findAvailableItem(id)?.till
}

inline fun Product.hasPaymentSchedules(): Boolean {
    // A null schedule list counts as having none.
    return paymentSchedules?.isNotEmpty() == true
}
