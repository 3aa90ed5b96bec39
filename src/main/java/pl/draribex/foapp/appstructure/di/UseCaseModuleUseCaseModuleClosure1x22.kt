/*
 * Constructs an AddPlayerErrorUseCase from the AnalyticsRepo found in the calling scope, as a
 * stateless Koin definition object.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [AddPlayerErrorUseCase]. Wymaga wyłącznie [AnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x22 : (Scope, ParametersHolder) -> AddPlayerErrorUseCase {
    /**
     * Each call builds a new use case. If AnalyticsRepo has no definition, scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddPlayerErrorUseCase =
        AddPlayerErrorUseCase(
            scope.get<AnalyticsRepo>(),
        )
}
