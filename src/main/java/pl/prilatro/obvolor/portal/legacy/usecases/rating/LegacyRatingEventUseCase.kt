/*
 * Sends a rating event for a TV product by looking the product up by id and building video
 * metadata parameters from it. It then passes the rating and those parameters to
 * RatingEventUseCase and returns that use case's Completable.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.rating

import io.reactivex.Completable

import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters

class LegacyRatingEventUseCase(
    private val tvProductDetailsProvider: TvProductDetailsProvider,
    private val ratingEventUseCase: RatingEventUseCase
) {

    fun invoke(productId: Int, rating: Int): Completable {
        val product = tvProductDetailsProvider.getProduct(productId)

        // An unknown product id produces a failing Completable rather than a thrown exception, so
        // the error reaches whoever subscribes.
        return product?.let {
            val parameters = Parameters.videoMetaData(it, false)
            ratingEventUseCase.invoke(rating, parameters)
        } ?: Completable.error(IllegalStateException("Product shouldn't be null"))
    }
}
