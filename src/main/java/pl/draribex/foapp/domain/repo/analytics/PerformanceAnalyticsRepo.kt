/*
 * Forwards performance timer calls to one delegate that is created lazily from Koin.
 */
package pl.draribex.foapp.domain.repo.analytics

import org.koin.core.component.KoinComponent
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType

/** Performance timers, kept by the PerformanceAnalyticsDelegate bean. */
class PerformanceAnalyticsRepo : KoinComponent {

    /**
     * Unlike in AnalyticsRepo, the initializer is passed null in the qualifier position and in the
     * last argument.
     */
    private val delegate by lazy(PerformanceAnalyticsRepoSpecialInlinedInjectDefaultClosure(this, null, null))

    /**
     * start, end and cancel pass both arguments through unchanged, and whichever of them is called
     * first creates the delegate.
     */
    fun startTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) =
        delegate.startTimer(reportType, eventType)

    fun endTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) =
        delegate.endTimer(reportType, eventType)

    fun cancelTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) =
        delegate.cancelTimer(reportType, eventType)
}
