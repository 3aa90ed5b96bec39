/*
 * Hands the previous and new profile to AnalyticsRepo.addChangeProfileEvent, in that order, and
 * returns its result.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ChangeProfileEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(oldProfile: Profile, newProfile: Profile) = analyticsRepo.addChangeProfileEvent(oldProfile, newProfile)
}
