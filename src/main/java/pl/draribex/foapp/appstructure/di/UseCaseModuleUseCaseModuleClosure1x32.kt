/*
 * Makes an AddSharedEventUseCase whose only constructor argument is the AnalyticsRepo from the
 * calling scope, without keeping any state between calls.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.AddSharedEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [AddSharedEventUseCase]. Wymagany [AnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x32 : (Scope, ParametersHolder) -> AddSharedEventUseCase {
    /**
     * No instance results if AnalyticsRepo is undefined, because scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddSharedEventUseCase =
        AddSharedEventUseCase(
            scope.get<AnalyticsRepo>(),
        )
}
