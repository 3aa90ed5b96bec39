/*
 * Returns the first matching bookmark's play time for a product id, or 0 when none matches.
 */
package pl.prilatro.obvolor.portal.utils.ext

import pl.prilatro.obvolor.portal.models.Bookmarks

fun List<Bookmarks.ProductWrapper>.findBookmarkPlayTimeByProductId(productId: Int): Int {
    return this.find {
        it.item.id == productId
    }?.playTime ?: 0
}
