/*
 * Asks PerformanceAnalyticsRepo to cancel the timer keyed by a report type and an event type;
 * invoke lets callers call the instance like a function and returns the repo's result.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType

class CancelTimerPerformanceUseCase(private val performanceAnalyticsRepo: PerformanceAnalyticsRepo) {
    operator fun invoke(reportName: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) =
        performanceAnalyticsRepo.cancelTimer(reportName, eventType)
}
