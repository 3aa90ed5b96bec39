/*
 * Exposes server time, zone offset and zone id by reading ServerTimeDao. Each property is a
 * getter, so every read asks the DAO again and nothing is cached here.
 */
package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.ZoneId
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.domain.repo.ServerTimeRepo

class ServerTimeRepoImpl(
    private val serverTimeDao: ServerTimeDao
) : ServerTimeRepo {

    override val serverTime: Long get() {
        return serverTimeDao.currentTimeInMillis()
    }

    override val serverTimeZoneOffset: Int get() {
        return serverTimeDao.timeZoneOffset
    }

    override val serverZoneId: ZoneId get() {
        return serverTimeDao.timeZone
    }
}
