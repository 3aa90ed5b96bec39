/*
 * Builds a LogoutEventUseCase for Koin from the calling scope's default AnalyticsRepo, looked up
 * by class with no qualifier and no parameters; the ParametersHolder argument is never read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.LogoutEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x87 : Function2<Scope, ParametersHolder, LogoutEventUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LogoutEventUseCase =
        LogoutEventUseCase(
            scope.get(AnalyticsRepo::class, null, null),
        )

}
