/*
 * Declares server clock values: the current time, the zone id and the zone offset.
 */
package pl.draribex.foapp.domain.repo

import org.threeten.bp.ZoneId

interface ServerTimeRepo {
    val serverTime: Long
    val serverZoneId: ZoneId
    val serverTimeZoneOffset: Int
}
