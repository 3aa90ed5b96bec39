/*
 * Shared fixtures for the domain rule tests: a logger that drops every message and a Koin setup
 * that pins the server clock. startFixedServerClock starts the global Koin context, so every call
 * must be paired with stopKoin before the next start.
 */
package pl.draribex.foapp.domain.interactor

import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.ServerTimeRepo

/** What the rules log is dropped. */
internal val noLog = object : DevLogger {
    override fun v(tag: String, message: String) {}
    override fun i(tag: String, message: String) {}
    override fun d(tag: String, message: String) {}
    override fun w(tag: String, message: String) {}
    override fun e(tag: String, message: String) {}
    override fun e(tag: String, throwable: Throwable, message: String) {}
    override fun e(tag: String, throwable: Throwable) {}
}

/** The server clock the rules read through Koin, fixed at [ms] (UTC); stopKoin ends it. */
internal fun startFixedServerClock(ms: Long) {
    // UTC zone with a zero offset, so server-local times equal the UTC instants the tests build.
    val clock = object : ServerTimeRepo {
        override val serverTime: Long = ms
        override val serverZoneId: ZoneId = ZoneOffset.UTC
        override val serverTimeZoneOffset: Int = 0
    }
    // Registers the clock as a single in a fresh global context.
    startKoin { modules(module { single<ServerTimeRepo> { clock } }) }
}
