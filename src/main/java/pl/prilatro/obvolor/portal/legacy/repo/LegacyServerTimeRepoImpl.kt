package pl.prilatro.obvolor.portal.legacy.repo

import org.threeten.bp.ZoneId
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.prilatro.obvolor.portal.managers.TimeProvider
import timezone.TimeZones

class LegacyServerTimeRepoImpl : ServerTimeRepo {
    /**
     * Fails at construction with a NullPointerException if TimeProvider has not been set up yet.
     */
    private val timeProvider: TimeProvider = TimeProvider.get()!!

    override fun getServerTime(): Long = timeProvider.currentTimeMillis()

    override fun getServerZoneId(): ZoneId = TIME_ZONE_ID

    override fun getServerTimeZoneOffset(): Int {
        // The offset uses ServerTimeDao's zone, not TIME_ZONE_ID below, evaluated at the current
        // server time.
        return TimeZones.zoneRulesFor(ServerTimeDao.TIME_ZONE_ID.id)
            .getOffset(getServerTime())
    }

    companion object {
        val TIME_ZONE_ID: ZoneId = ZoneId.of("Europe/Vilnius")
    }
}
