/*
 * Supplies a StartPerformanceTimerUseCase built on PerformanceAnalyticsRepo, the same repository
 * type that the end and cancel timer factories also resolve.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsRepo

/**
 * Dostarczam [StartPerformanceTimerUseCase]. Wymagany [PerformanceAnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x25 : (Scope, ParametersHolder) -> StartPerformanceTimerUseCase {
    /**
     * Only the scope is used; the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StartPerformanceTimerUseCase =
        StartPerformanceTimerUseCase(
            scope.get<PerformanceAnalyticsRepo>(),
        )
}
