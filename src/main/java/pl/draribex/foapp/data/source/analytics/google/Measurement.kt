package pl.draribex.foapp.data.source.analytics.google

import com.google.firebase.perf.metrics.Trace
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType

/**
 * Represents single measurement in 'stopwatch' style. It measures time between [startTimer] and
 * [endTimer] or [cancelTimer] and reports it using [trace].
 */
data class Measurement(
    val trace: Trace,
    val eventName: PerformanceAnalyticsEventType,
    val reportType: AnalyticsReportTypes,
)
