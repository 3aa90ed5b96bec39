package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.ZoneId
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.domain.repo.ServerTimeRepo

/**
 * This is a pass-through to ServerTimeDao with no caching or network call.
 */
class ServerTimeRepoImpl(
    private val serverTimeDao: ServerTimeDao
) : ServerTimeRepo {

    override fun getServerTime(): Long {
        return serverTimeDao.currentTimeInMillis()
    }

    /**
     * This returns the offset exactly as the dao gives it.
     */
    override fun getServerTimeZoneOffset(): Int {
        return serverTimeDao.getTimeZoneOffset()
    }

    override fun getServerZoneId(): ZoneId {
        return serverTimeDao.getTimeZone()
    }
}
