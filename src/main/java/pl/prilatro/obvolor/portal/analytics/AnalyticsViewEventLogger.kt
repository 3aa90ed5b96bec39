/*
 * Implements ViewEventLogger by forwarding each view report to ReportShowAppViewUseCase. It passes
 * the enum's value instead of the enum itself.
 */
package pl.prilatro.obvolor.portal.analytics

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.ViewEventLogger
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference

class AnalyticsViewEventLogger(
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase
) : ViewEventLogger {
    override fun report(
        screenName: String,
        reportViewType: ReportViewType,
        sectionReference: SectionReference?,
        parameters: Map<String, Any>?
    ) {
        // Whatever fireAndForget returns is discarded and not kept in any disposable container, so
        // nothing here can cancel the report.
        reportShowAppViewUseCase(
            screenName,
            reportViewType.value,
            sectionReference,
            parameters
        )
            .fireAndForget()
    }
}
