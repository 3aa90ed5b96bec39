/*
 * Passes the given LoginData to AnalyticsRepo.addLoginEvent and returns the repo's result.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class LoginEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(loginData: LoginData) = analyticsRepo.addLoginEvent(loginData)
}
