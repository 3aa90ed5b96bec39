/*
 * Calls AnalyticsRepo.addLogoutEvent when invoked, with no arguments.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class LogoutEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke() = analyticsRepo.addLogoutEvent()
}
