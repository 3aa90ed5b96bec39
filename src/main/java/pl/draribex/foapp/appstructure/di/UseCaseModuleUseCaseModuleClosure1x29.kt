/*
 * Hands Koin a ReportPopupEventUseCase whose single dependency is AnalyticsRepo, looked up by
 * type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [ReportPopupEventUseCase]. Wymaga wyłącznie [AnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x29 : (Scope, ParametersHolder) -> ReportPopupEventUseCase {
    /**
     * Each call returns a new instance. A missing AnalyticsRepo definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportPopupEventUseCase =
        ReportPopupEventUseCase(
            scope.get<AnalyticsRepo>(),
        )
}
