/*
 * Checks the app's own remote service against the stub server's item details and search. Each call
 * is subscribed on the io scheduler and then blocked on from the test thread.
 */
package pl.prilatro.obvolor.stubserver

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: the app's own API client, as ixdaDorNetworkModule builds it in App's Koin graph and pointed at the
 * stand-in server by BaseUrls, gets an item's details and a search result.
 */
@RunWith(RobolectricTestRunner::class)
class StubApiServerTest : StubServerTest() {

    @Test
    fun appClientGetsItemDetailsAndSearchResults() {
        // Resolved from Koin's global context rather than built in the test, so it carries the
        // app's own network setup.
        val service = GlobalContext.get().get<IxdaDorRemoteService>()

        val vod = service.getVod(303).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Greitasis kelias", vod.title)
        assertEquals(7020, vod.duration)

        // accents and case are ignored; episodes only when asked for
        val found = service.getAllSearchItems("DETEKTYV").subscribeOn(Schedulers.io()).blockingGet()
        // Capital letters in the query still find item 400, and without the episode flag no
        // episode is returned.
        assertEquals(listOf(400), found.items.map { it.id })
        val withEpisodes = service.getSearchVods("senamiescio", episodes = true).subscribeOn(Schedulers.io()).blockingGet()
        // With episodes = true the only match is item 413.
        assertEquals(listOf(413), withEpisodes.items.map { it.id })
    }
}
