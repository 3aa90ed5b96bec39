/*
 * Builds StartAnalyticsUseCase by resolving AnalyticsRepo from the Koin scope and passing it to
 * the constructor.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x79 : Lambda<StartAnalyticsUseCase>(2), Function2<Scope, ParametersHolder, StartAnalyticsUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): StartAnalyticsUseCase {
        // The lookup is by type alone, with no qualifier, so the unnamed AnalyticsRepo definition
        // is the one used.
        val repo: AnalyticsRepo = scope.get()
        return StartAnalyticsUseCase(repo)
    }
}
