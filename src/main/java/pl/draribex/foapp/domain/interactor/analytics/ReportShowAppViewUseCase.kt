/*
 * Forwards a view-shown event, with its name, type, optional triggering section reference and
 * optional extra parameters, to the analytics repository unchanged; nulls are passed through as
 * they are.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class ReportShowAppViewUseCase(
    private val analyticsRepo: AnalyticsRepo
) {

    operator fun invoke(viewName: String, viewType: String, viewTrigger: SectionReference? = null, params: Map<String, Any>? = null): Completable =
        analyticsRepo.addViewEvent(viewName, viewType, viewTrigger, params)
}
