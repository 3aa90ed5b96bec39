/*
 * Provides a CancelTimerPerformanceUseCase. It is the third factory over PerformanceAnalyticsRepo,
 * alongside the start and end timer ones.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.CancelTimerPerformanceUseCase
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo

/**
 * Dostarczam [CancelTimerPerformanceUseCase]. Wymaga [PerformanceAnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x27 : (Scope, ParametersHolder) -> CancelTimerPerformanceUseCase {
    /**
     * Only the scope is read, so parameters passed at resolution are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelTimerPerformanceUseCase =
        CancelTimerPerformanceUseCase(
            scope.get<PerformanceAnalyticsRepo>(),
        )
}
