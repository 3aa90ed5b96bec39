/*
 * Immutable pair of zoned date-times, start and till, with no check on their order.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime

data class Day(
    val start: ZonedDateTime,
    val till: ZonedDateTime
)
