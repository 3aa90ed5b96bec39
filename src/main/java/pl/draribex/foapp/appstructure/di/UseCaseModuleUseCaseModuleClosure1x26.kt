/*
 * Creates an EndPerformanceTimerUseCase from the PerformanceAnalyticsRepo resolved in the calling
 * scope, with no state held by the object.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo

/**
 * Dostarczam [EndPerformanceTimerUseCase]. Wymaga [PerformanceAnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x26 : (Scope, ParametersHolder) -> EndPerformanceTimerUseCase {
    /**
     * Each call constructs a new use case. If no PerformanceAnalyticsRepo is defined, scope.get
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EndPerformanceTimerUseCase =
        EndPerformanceTimerUseCase(
            scope.get<PerformanceAnalyticsRepo>(),
        )
}
