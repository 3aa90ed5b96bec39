/*
 * Builds the id-keyed map from a Bookmarks response, adding each item's next episode with zero
 * play time next to the item itself.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

import pl.prilatro.obvolor.portal.models.Bookmarks

object WatchedMapFactory {

    fun from(bookmarks: Bookmarks): HashMap<Int, Bookmarks.ProductWrapper> {
        val continueWatchMap = hashMapOf<Int, Bookmarks.ProductWrapper>()
        bookmarks.continueWatchingItems.forEach {
            it.item.nextEpisode?.let {
                continueWatchMap[it.id] = Bookmarks.ProductWrapper.createFrom(it, 0)
            }
            // Written after the next episode, so a later item whose id matches an earlier next
            // episode replaces that zero-time entry.
            continueWatchMap[it.item.id] = it
        }
        return continueWatchMap
    }
}
