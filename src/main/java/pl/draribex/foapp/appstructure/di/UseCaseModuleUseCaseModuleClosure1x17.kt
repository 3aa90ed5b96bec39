/*
 * Builds AddVideoProgressEventUseCase on top of the scope's unqualified AnalyticsRepo and never
 * reads the parameter holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x17 : Function2<Scope, ParametersHolder, AddVideoProgressEventUseCase> {
    /**
     * Each call builds one new use case, and the lookup throws if no unqualified AnalyticsRepo is
     * defined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AddVideoProgressEventUseCase =
        AddVideoProgressEventUseCase(
            scope.get<AnalyticsRepo>(qualifier = null, parameters = null),
        )
}
