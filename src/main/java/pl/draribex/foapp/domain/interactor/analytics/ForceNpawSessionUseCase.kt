/*
 * Calls AnalyticsRepo.forceNewNpawSession when invoked and returns whatever it returns.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ForceNpawSessionUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke() = analyticsRepo.forceNewNpawSession()
}
