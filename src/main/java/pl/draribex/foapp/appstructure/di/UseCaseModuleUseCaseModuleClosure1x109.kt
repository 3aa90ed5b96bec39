/*
 * Koin definition that constructs RatingEventUseCase from the AnalyticsRepo resolved in the
 * calling scope. Each call yields a new use case, and the parameter holder is not used.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x109 : Function2<Scope, ParametersHolder, RatingEventUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RatingEventUseCase {
        val repo = scope.get<AnalyticsRepo>()
        return RatingEventUseCase(repo)
    }
}
