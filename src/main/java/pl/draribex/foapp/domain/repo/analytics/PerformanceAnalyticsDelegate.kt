/*
 * Declares one timer per pair of report type and event type: startTimer begins it, and endTimer or
 * cancelTimer closes the timer with the same pair.
 */
package pl.draribex.foapp.domain.repo.analytics

import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType

interface PerformanceAnalyticsDelegate {

    fun startTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType)

    fun endTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType)

    fun cancelTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType)
}
