/*
 * Forwards a rating value and its parameter map to AnalyticsRepo.addRatingEvent.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class RatingEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(rating: Int, dictionary: Map<String, Any>) =
        analyticsRepo.addRatingEvent(rating, dictionary)
}
