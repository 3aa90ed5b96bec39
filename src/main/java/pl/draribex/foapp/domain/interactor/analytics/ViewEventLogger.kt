/*
 * Contract for reporting a shown view by name and view type, with an optional triggering section
 * reference and extra parameters.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference

interface ViewEventLogger {

    fun report(name: String, type: ReportViewType, viewTrigger: SectionReference? = null, params: Map<String, Any>? = null)
}
