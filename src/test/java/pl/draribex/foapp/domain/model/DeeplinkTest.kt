/*
 * Checks that the home sections equal their singleton Deeplink objects, and the URI strings that
 * Detail and Watch build.
 */
package pl.draribex.foapp.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem.Type

class DeeplinkTest {

    @Test
    fun homeSectionsEqualTheirObjects() {
        assertEquals(Deeplink.Home, Deeplink.Section(Deeplink.HOME_SECTION, false))
        assertEquals(Deeplink.HomeKid, Deeplink.Section(Deeplink.HOME_KID_SECTION, true))
        assertNotEquals(Deeplink.Section("movies", false), Deeplink.Home)
    }

    @Test
    fun detailUriOmitsBlankArticleAndPutsFavouriteLast() {
        // An EPISODE detail uses the serial path segment, a blank article (a space) adds no
        // segment, and the favourite query goes last.
        assertEquals(
            "http://localhost/deeplink/detail/serial/anyItemSlug,7?favourite=true",
            Deeplink.Detail(Type.EPISODE, "7", " ", addToFavourites = true).toUriString()
        )
        // A VOD with an article adds the article segment after the item's.
        assertEquals(
            "http://localhost/deeplink/detail/vod/anyItemSlug,7/anyArticleSlug,9",
            Deeplink.Detail(Type.VOD, "7", "9").toUriString()
        )
    }

    @Test(expected = IllegalArgumentException::class)
    fun watchOfUnsupportedTypeFails() {
        // toUriString throws IllegalArgumentException for a Watch of a SERIAL.
        Deeplink.Watch(Type.SERIAL, "1").toUriString()
    }
}
