/*
 * Supplies ForceNpawSessionUseCase by resolving AnalyticsRepo from the Koin scope and passing it
 * to the use case constructor.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.ForceNpawSessionUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x82 : Lambda<ForceNpawSessionUseCase>(2), Function2<Scope, ParametersHolder, ForceNpawSessionUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): ForceNpawSessionUseCase {
        val repo: AnalyticsRepo = scope.get()
        // Every invocation returns a distinct use case object, even when the resolved repo is the
        // same instance.
        return ForceNpawSessionUseCase(repo)
    }
}
