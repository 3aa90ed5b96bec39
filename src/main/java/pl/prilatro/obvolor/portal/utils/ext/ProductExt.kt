/*
 * True only when ScheduleHelper returns a current or next display schedule whose isSoon is true; a
 * null schedule gives false.
 */
package pl.prilatro.obvolor.portal.utils.ext

import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.ScheduleHelper

fun Product.isScheduledSoon(scheduleHelper: ScheduleHelper): Boolean {
    return scheduleHelper.currentDisplaySchedulesOrFirstNext(this)?.isSoon == true
}
