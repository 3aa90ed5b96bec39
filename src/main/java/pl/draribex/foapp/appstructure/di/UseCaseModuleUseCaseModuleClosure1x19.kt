/*
 * Creates ReportShowAppViewUseCase from the scope's unqualified AnalyticsRepo, the same type the
 * video progress and profile change functions take.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x19 : Function2<Scope, ParametersHolder, ReportShowAppViewUseCase> {
    /**
     * Parameters are ignored, and every call produces a new instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportShowAppViewUseCase =
        ReportShowAppViewUseCase(scope.get<AnalyticsRepo>(qualifier = null, parameters = null))
}
