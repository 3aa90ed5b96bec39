/*
 * Exposes the server's current time and zone by reading an injected ServerTimeRepo on every
 * access, so each property returns the repo's values at call time. asZonedDateTime and
 * inServerZone turn epoch milliseconds into a ZonedDateTime in the server zone.
 */
package pl.draribex.foapp.domain.interactor.ixdador.server

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.repo.ServerTimeRepo

/**
 * Facade to current server time
 */
object ServerTime : KoinComponent {

    private val repo : ServerTimeRepo by inject()

    val inMillis: Long
        get() = repo.serverTime

    fun asZonedDateTime(): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(repo.serverTime), repo.serverZoneId)

    val zoneId: ZoneId
        get() = repo.serverZoneId

    val timeZoneOffset : Int
        get() = repo.serverTimeZoneOffset

    /**
     * Converts any epoch-millisecond value, not only the current time, into the server zone.
     */
    fun inServerZone(millis: Long): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), repo.serverZoneId)
}
