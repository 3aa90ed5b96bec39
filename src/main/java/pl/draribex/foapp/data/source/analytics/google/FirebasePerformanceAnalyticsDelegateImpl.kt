/*
 * Times app events with Firebase Performance traces. startTimer creates and starts a trace named
 * after the report type and queues it together with its event name. endTimer stops and dequeues
 * the first queued match, while cancelTimer dequeues it without stopping it. The queue is
 * concurrent, and repeated starts for one pair queue separate traces that later ends close oldest
 * first.
 */
package pl.draribex.foapp.data.source.analytics.google

import java.util.concurrent.ConcurrentLinkedQueue
import com.google.firebase.perf.FirebasePerformance
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsDelegate
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType

/**
 * Measures performance of app events using traces.
 */
class FirebasePerformanceAnalyticsDelegateImpl : PerformanceAnalyticsDelegate {

    /**
     * Keeps [Measurement]s that are not "closed" by calls to [endTimer] or [cancelTimer] resulting
     * with measurement not being completed.
     */
    private val measurements: ConcurrentLinkedQueue<Measurement> by lazy { ConcurrentLinkedQueue() }

    override fun startTimer(
        reportType: AnalyticsReportTypes,
        eventName: PerformanceAnalyticsEventType
    ) {
        FirebasePerformance.getInstance().newTrace(reportType.reportName).apply {
            start()
            measurements.add(Measurement(this, eventName, reportType))
        }
    }

    override fun endTimer(reportType: AnalyticsReportTypes, eventName: PerformanceAnalyticsEventType) {
        // When nothing matches, the call does nothing; a match needs both eventName and reportType
        // to be equal.
        measurements.firstOrNull { measurement ->
            measurement.eventName == eventName && measurement.reportType == reportType
        }?.apply {
            trace.stop()
            measurements.remove(this)
        }
    }

    override fun cancelTimer(reportType: AnalyticsReportTypes,  eventName: PerformanceAnalyticsEventType) {
        measurements.firstOrNull { measurement ->
            measurement.eventName == eventName && measurement.reportType == reportType
        }?.apply {
            measurements.remove(this)
        }
    }
}
