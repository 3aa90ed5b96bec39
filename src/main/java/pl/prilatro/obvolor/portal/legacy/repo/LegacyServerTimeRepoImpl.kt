/*
 * Answers ServerTimeRepo queries from the legacy TimeProvider: current time comes from it, the
 * zone is fixed, and the offset is computed at that current time.
 */
package pl.prilatro.obvolor.portal.legacy.repo

import org.threeten.bp.ZoneId
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.prilatro.obvolor.portal.managers.TimeProvider
import java.util.TimeZone

class LegacyServerTimeRepoImpl : ServerTimeRepo {
    /**
     * Throws a NullPointerException at construction if TimeProvider.get() returns null.
     */
    private val timeProvider: TimeProvider = TimeProvider.get()!!

    override val serverTime: Long get() = timeProvider.currentTimeMillis()

    override val serverZoneId: ZoneId get() = TIME_ZONE_ID

    /**
     * The offset is in milliseconds and uses the zone held by ServerTimeDao, so it can follow
     * daylight saving as serverTime moves.
     */
    override val serverTimeZoneOffset: Int get() {
        return TimeZone.getTimeZone(ServerTimeDao.TIME_ZONE_ID.id)
            .getOffset(serverTime)
    }

    companion object {
        val TIME_ZONE_ID: ZoneId = ZoneId.of("Europe/Vilnius")
    }
}
