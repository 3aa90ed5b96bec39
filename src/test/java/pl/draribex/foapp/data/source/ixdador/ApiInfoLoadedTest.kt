/*
 * Loads API info once through the legacy client, stops the test server, and then reads the info
 * back through GetApiInfoUseCase and TrackApiInfoUseCase. The server is down by then, so both must
 * answer from what was kept. The asserted values are those of the server's info response after
 * conversion.
 */
package pl.draribex.foapp.data.source.ixdador

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackApiInfoUseCase
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: API info loaded from the stand-in server by the app's client, converted by ApiInfoConverter
 * and kept: GetApiInfoUseCase and TrackApiInfoUseCase (useCaseModule) hand it out afterwards, also
 * when the server is gone.
 */
@RunWith(RobolectricTestRunner::class)
class ApiInfoLoadedTest : StubServerTest() {

    @Test
    fun apiInfoIsLoadedConvertedAndKept() {
        val koin = GlobalContext.get()
        LegacySingletonsSupplier.getClient(RuntimeEnvironment.getApplication()).apiInfo.blockingGet()
        // Stopped before the reads, so a value fetched anew cannot make the test pass.
        server.stop()
        val info = koin.get<GetApiInfoUseCase>()()!!
        assertEquals("LT", info.defaultLanguage)
        assertEquals(listOf("LT", "EN", "RU"), info.languages)
        assertEquals("2.4.0", info.version.versionName)
        assertEquals(90, info.bookmarkInfo.percentageWatched)
        // The tracked stream's first value must equal the one GetApiInfoUseCase returned.
        assertEquals(info, koin.get<TrackApiInfoUseCase>()().blockingFirst())
    }
}
