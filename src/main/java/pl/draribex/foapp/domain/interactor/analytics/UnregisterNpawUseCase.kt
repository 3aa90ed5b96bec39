/*
 * Calls AnalyticsRepo.refreshNpawInstance when invoked, with no arguments.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class UnregisterNpawUseCase(private val analyticsRepo: AnalyticsRepo) {
	operator fun invoke() = analyticsRepo.refreshNpawInstance()
}
