/*
 * Checks deep-link routing as a table. route prefixes each path with the deep-link base and asks
 * ActionHelper_ for a Routing, and each case gives the expected Routing class and
 * inAppDestination. Detail, episode and watch routes keep the whole path as their destination.
 * Catalog, subscriber, action and section routes keep only a part of it. stopKoin after each test
 * discards the global Koin context.
 */
package pl.prilatro.obvolor.portal.utils.routings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.prilatro.obvolor.portal.utils.ActionHelper_

/**
 * Job: deep-link routing. ActionHelper_ (the bean the screens use) matches a link of the app's deep-link
 * domain against the routes in their order and hands back the route of each link kind with its in-app target.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {

    @After
    fun stop() = stopKoin()

    /**
     * Builds the full link, so each case lists only the part after the deep-link path.
     */
    private fun route(path: String): Routing? =
        ActionHelper_.getInstance_(RuntimeEnvironment.getApplication()).findRouting("https://deeplink.example.lt/deeplink/$path")

    @Test
    fun eachLinkKindReachesItsRouteAndTarget() {
        // A catalog link with a trailing id goes to the filtered catalog route and one without
        // goes to the plain route; both keep only the catalog name.
        val cases = listOf(
            // An episode link also fits the product route: the episode route is asked first.
            "detail/serial/some-serial,12/episode-one,34" to (RoutingEpisodeProgramEvent::class.java to "detail/serial/some-serial,12/episode-one,34"),
            "detail/vod/some-film,42" to (RoutingDetail::class.java to "detail/vod/some-film,42"),
            "detail/live/tvp/15" to (RoutingDetailExpanded::class.java to "detail/live/tvp/15"),
            "catalog/movies/7" to (RoutingCatalogFiltered::class.java to "movies"),
            "catalog/movies" to (RoutingCatalog::class.java to "movies"),
            "subscriber/my-account" to (RoutingSubscriber::class.java to "my-account"),
            "settings" to (RoutingAction::class.java to "settings"),
            "watch/catch_up/news,88" to (RoutingWatch::class.java to "watch/catch_up/news,88"),
            "section/main" to (RoutingSection::class.java to "main"),
            // Encoded twice, as links in pushes and mails come
            "catalog%252Fseries" to (RoutingCatalog::class.java to "series"),
        )
        // The path is each assertion's message, so a failure names its link; a null routing
        // already fails the class check before !! is reached.
        for ((path, expected) in cases) {
            val routing = route(path)
            assertEquals(path, expected.first, routing?.javaClass)
            assertEquals(path, expected.second, routing!!.inAppDestination)
        }
    }

    @Test
    fun favouritesLinkWithAHyphenReachesTheActionRoute() {
        // The hyphenated path must give the action route with DEEPLINK_MY_LIST as its destination.
        val routing = route("my-list")
        assertEquals(RoutingAction::class.java, routing?.javaClass)
        assertEquals(Routing.DEEPLINK_MY_LIST, routing!!.inAppDestination)
    }

    @Test
    fun linksOutsideTheDeepLinkPathOrRoutesFindNone() {
        // A link outside the deep-link path, a detail link with no comma-separated id and an empty
        // string must all give null rather than throw.
        assertNull(ActionHelper_.getInstance_(RuntimeEnvironment.getApplication()).findRouting("https://www.example.lt/page/1"))
        assertNull(route("detail/vod/no-id"))
        assertNull(ActionHelper_.getInstance_(RuntimeEnvironment.getApplication()).findRouting(""))
    }
}
