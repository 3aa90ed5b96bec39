/*
 * Builds UnregisterNpawUseCase from an AnalyticsRepo looked up by type in the Koin scope.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.UnregisterNpawUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * The object is a two-argument function, matching the Scope plus ParametersHolder shape that Koin
 * passes to a definition.
 */
internal object UseCaseModuleUseCaseModuleClosure1x83 : Lambda<UnregisterNpawUseCase>(2), Function2<Scope, ParametersHolder, UnregisterNpawUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): UnregisterNpawUseCase {
        val repo: AnalyticsRepo = scope.get()
        return UnregisterNpawUseCase(repo)
    }
}
