/*
 * Creates RegisterNpawUseCase in a Koin scope from an AnalyticsRepo resolved by type.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.RegisterNpawUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x81 : Lambda<RegisterNpawUseCase>(2), Function2<Scope, ParametersHolder, RegisterNpawUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): RegisterNpawUseCase {
        // If no AnalyticsRepo is bound, scope.get throws here and no use case is created.
        val repo: AnalyticsRepo = scope.get()
        return RegisterNpawUseCase(repo)
    }
}
