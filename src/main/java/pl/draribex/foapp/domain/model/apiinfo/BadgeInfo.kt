/*
 * Holds two day-count limits, named for new and last-chance badges.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class BadgeInfo(
    val newDaysLimit: Long,
    val lastChanceDaysLimit: Long
)
