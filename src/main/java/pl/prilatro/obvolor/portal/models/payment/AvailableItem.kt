/*
 * Pairs an item id, which defaults to -1 when omitted, with an optional end instant.
 */
package pl.prilatro.obvolor.portal.models.payment

import org.threeten.bp.Instant

data class AvailableItem(
    val id: Int = -1,
    val till: Instant?
)
