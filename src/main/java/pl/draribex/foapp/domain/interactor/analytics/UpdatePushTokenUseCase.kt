/*
 * Passes the given push token string to AnalyticsRepo.updatePushToken and returns its result.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class UpdatePushTokenUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(pushToken: String) =
        analyticsRepo.updatePushToken(pushToken)
}
