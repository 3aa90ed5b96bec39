/*
 * Fetches ratings from IxdaDorClient and caches them by profile and product, so repeating
 * getRating for a pair returns the stored Rating with no request. sendRating and deleteRating
 * change a stored entry only after the server call completes.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Completable
import io.reactivex.Single
import pl.prilatro.obvolor.portal.models.rating.Rating
import pl.prilatro.obvolor.portal.models.rating.RatingResponseMapper
import pl.prilatro.obvolor.portal.models.rating.RatingToDelete
import pl.prilatro.obvolor.portal.models.rating.RatingToDeleteMapper
import pl.prilatro.obvolor.portal.models.rating.RatingToSend
import pl.prilatro.obvolor.portal.models.rating.RatingToSendMapper
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import java.util.concurrent.ConcurrentHashMap

class RatingRepositoryImpl(private val ixdaDorClient: IxdaDorClient) : RatingRepository {

    private val ratingMap = ConcurrentHashMap<RatingId, Rating>()

    override fun getRating(productId: Int, profileId: Int, ratingToken: String): Single<Rating> {
        // The lock covers only the cache check and building the Single; the network calls run
        // later on subscription, outside it.
        synchronized(ratingMap) {
            val ratingId = RatingId(profileId, productId)
            ratingMap[ratingId]?.let {
                return Single.just(it)
            }
            return Single.zip(
                ixdaDorClient.getAssetRateInfo(productId, profileId),
                ixdaDorClient.getProfileRate(productId, profileId, ratingToken)
            ) { assetRateInfo, userRating ->
                Pair(assetRateInfo, userRating)
            }.map { (assetRateInfo, userRating) ->
                RatingResponseMapper.map(assetRateInfo, userRating)
            }.map {
                // If another subscription stored a Rating for this key first, that one is kept and
                // returned, so all callers share one cached value.
                ratingMap[ratingId]
                    ?: ratingMap.putIfAbsent(ratingId, it)
                    ?: it
            }
        }
    }

    override fun sendRating(ratingToSend: RatingToSend): Completable =
        ixdaDorClient.sendNewRating(RatingToSendMapper.map(ratingToSend)).doOnComplete {
            // Example: rating product 5 as profile 2 updates the entry under RatingId(2, 5) only
            // if one exists, copying it with the new rate.
            ratingMap.computeIfPresent(
                RatingId(
                    ratingToSend.profileId,
                    ratingToSend.productId
                )
            ) { _, value -> value.copy(rate = ratingToSend.rate) }
        }

    override fun deleteRating(ratingToDelete: RatingToDelete): Completable =
        ixdaDorClient.deleteNewRating(RatingToDeleteMapper.map(ratingToDelete)).doOnComplete {
            ratingMap.computeIfPresent(
                RatingId(
                    ratingToDelete.profileId,
                    ratingToDelete.productId
                )
            ) { _, value -> value.copy(rate = null) }
        }
}
