/*
 * Passes the view's name and type straight to AnalyticsRepo.setCurrentView, which calls each
 * delegate at once and leaves the section reference null.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/** Tells the analytics backends which view is shown now, without sending an event. */
class SetCurrentViewUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(viewName: String, viewType: String) =
        analyticsRepo.setCurrentView(viewName, viewType)
}
