/*
 * Finds the first schedule whose type matches exactly, or null if none does.
 */
package pl.draribex.foapp.domain.utils

import pl.draribex.foapp.domain.model.DisplaySchedule

fun List<DisplaySchedule>.getScheduleByType(type: String) =
        firstOrNull { it.type == type }
