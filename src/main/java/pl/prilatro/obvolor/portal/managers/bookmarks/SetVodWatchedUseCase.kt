/*
 * Saves a watch position: fetches product details by type, casts them to Product, and when logged
 * in sends a Bookmark of its id and play time. It subscribes here and only logs errors, so callers
 * get nothing back.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.models.Bookmark
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductDetails
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import timber.log.Timber

class SetVodWatchedUseCase(
    private val client: IxdaDorClient,
    private val loginManager: LoginManager,
    private val watchedManager: WatchedManager
) {

    fun invoke(playTime: Int, productId: Int, type: String) {
        // Types other than "VOD" and "EPISODE" give null, so the safe calls skip the whole chain
        // and nothing is sent.
        val productVod: Single<ProductDetails>? = when (type) {
            "VOD" -> client.getProductVod(productId)
            "EPISODE" -> client.getEpisode(productId)
            else -> null
        }
        productVod?.cast(Product::class.java)?.flatMapCompletable { product ->
            if (!loginManager.isLoggedIn) {
                Timber.i("Not logged in, can't save bookmark")
                Completable.complete()
            } else {
                client.setWatched(Bookmark(product.id, playTime))
            }
        }?.subscribeBy(
            onComplete = {},
            onError = Timber::e
        )
    }
}
