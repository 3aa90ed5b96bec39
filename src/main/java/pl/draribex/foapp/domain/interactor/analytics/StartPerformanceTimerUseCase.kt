/*
 * Starts a performance timer in the performance analytics repository for a report type and event
 * type; it runs synchronously and returns nothing, unlike the Completable-based analytics use
 * cases.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType

class StartPerformanceTimerUseCase(
    private val performanceAnalyticsRepo: PerformanceAnalyticsRepo
) {

    operator fun invoke(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) {
        performanceAnalyticsRepo.startTimer(reportType, eventType)
    }
}
