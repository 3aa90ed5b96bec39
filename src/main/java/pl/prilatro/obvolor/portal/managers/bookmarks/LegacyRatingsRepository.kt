/*
 * Keeps an in-memory map from product id to play time for bookmarks held through the client's
 * ratings calls. updateBookmarks replaces the whole map with the server list, while postBookmark
 * and deleteBookmark change one entry only after their network call completes.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

import io.reactivex.Completable
import io.reactivex.Single

import pl.prilatro.obvolor.portal.models.Bookmark
import pl.prilatro.obvolor.portal.models.Bookmarks
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class LegacyRatingsRepository(private val client: IxdaDorClient) {
    private val ratingsMap: HashMap<Int, Int> = HashMap() // Map<ProductID, PlayTime>

    fun updateBookmarks(): Completable {
        return client.getRatings().flatMapCompletable { data ->
            Completable.fromAction { processBookmarks(data) }
        }
    }

    fun postBookmark(productId: Int, playTime: Int?): Completable {
        return client.setRating(Bookmark(productId, playTime))
            .doOnComplete {
                // A null play time is still sent, but it leaves any cached value unchanged.
                playTime?.let { ratingsMap[productId] = it }
            }
    }

    fun deleteBookmark(productId: Int): Completable {
        return client.deleteRating(productId)
            .doOnComplete {
                ratingsMap.remove(productId)
            }
    }

    fun getPlayTimeById(productId: Int): Single<Int> {
        // A product with no cached entry reports 0.
        return Single.just(ratingsMap[productId] ?: 0)
    }

    fun clear() {
        ratingsMap.clear()
    }

    private fun processBookmarks(data: Bookmarks) {
        // Clearing first drops entries that are no longer in the server list; if ids repeat, the
        // last item wins.
        ratingsMap.clear()
        data.items.forEach {
            ratingsMap[it.item.id] = it.playTime
        }
    }
}
