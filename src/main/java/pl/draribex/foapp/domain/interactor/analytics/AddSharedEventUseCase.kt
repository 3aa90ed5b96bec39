/*
 * Passes a share event's parameter map and action name straight to AnalyticsRepo.addShareEvent.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddSharedEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(dictionary: Map<String, Any>, actionNaming: String) =
        analyticsRepo.addShareEvent(dictionary, actionNaming)
}
