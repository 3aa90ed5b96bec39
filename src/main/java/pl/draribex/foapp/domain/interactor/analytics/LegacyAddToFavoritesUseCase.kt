/*
 * Forwards a raw event body map unchanged to AnalyticsRepo.addLegacyAddToFavoritesEvent.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class LegacyAddToFavoritesUseCase(private val analyticsRepo: AnalyticsRepo){
    operator fun invoke(body: Map<String, Any>) = analyticsRepo.addLegacyAddToFavoritesEvent(body)
}
