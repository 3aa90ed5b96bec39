/*
 * Contract for reading, sending and deleting product ratings; reads take the profile id and rating
 * token, and writes take prepared request models.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Completable
import io.reactivex.Single
import pl.prilatro.obvolor.portal.models.rating.Rating
import pl.prilatro.obvolor.portal.models.rating.RatingToDelete
import pl.prilatro.obvolor.portal.models.rating.RatingToSend

interface RatingRepository {
    fun getRating(productId: Int, profileId: Int, ratingToken: String): Single<Rating>
    fun sendRating(ratingToSend: RatingToSend): Completable
    fun deleteRating(ratingToDelete: RatingToDelete): Completable
}
