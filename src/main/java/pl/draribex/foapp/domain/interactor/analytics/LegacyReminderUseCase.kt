/*
 * Passes a reminder map and the toChange string straight to the analytics repository as a legacy
 * reminder event.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class LegacyReminderUseCase(
    private val analyticsRepo: AnalyticsRepo
) {

    operator fun invoke(newReminder: Map<String, Any>, toChange: String): Completable =
        analyticsRepo.addLegacyReminderEvent(newReminder, toChange)
}
