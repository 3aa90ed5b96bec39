/*
 * Builds ChangeProfileEventUseCase around the scope's unqualified AnalyticsRepo and leaves the
 * parameter holder unread.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ChangeProfileEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x20 : Function2<Scope, ParametersHolder, ChangeProfileEventUseCase> {
    /**
     * Each call yields a new use case, and the lookup throws if AnalyticsRepo has no unqualified
     * definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangeProfileEventUseCase =
        ChangeProfileEventUseCase(scope.get<AnalyticsRepo>(qualifier = null, parameters = null))
}
