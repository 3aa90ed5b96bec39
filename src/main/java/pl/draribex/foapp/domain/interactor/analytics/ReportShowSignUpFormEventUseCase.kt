/*
 * Calls AnalyticsRepo.addShowSignUpFormEvent when invoked and returns its result.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ReportShowSignUpFormEventUseCase(private val analyticsRepo: AnalyticsRepo) {
	operator fun invoke() = analyticsRepo.addShowSignUpFormEvent()
}
