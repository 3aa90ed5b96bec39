/*
 * Returns a SetCurrentViewUseCase backed by the AnalyticsRepo resolved from the scope that invokes
 * this Koin definition object.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.SetCurrentViewUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [SetCurrentViewUseCase]. Wymaga [AnalyticsRepo].
 */
internal object UseCaseModuleUseCaseModuleClosure1x33 : (Scope, ParametersHolder) -> SetCurrentViewUseCase {
    /**
     * The parameters holder is never read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetCurrentViewUseCase =
        SetCurrentViewUseCase(
            scope.get<AnalyticsRepo>(),
        )
}
