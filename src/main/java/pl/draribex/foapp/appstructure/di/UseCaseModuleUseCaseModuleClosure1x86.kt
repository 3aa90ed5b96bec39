/*
 * Creates LoginEventUseCase by resolving AnalyticsRepo from the Koin scope and passing it as the
 * sole constructor argument.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x86 : Lambda<LoginEventUseCase>(2), Function2<Scope, ParametersHolder, LoginEventUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): LoginEventUseCase {
        val repo: AnalyticsRepo = scope.get()
        // A new use case object is built on each call around the resolved repo.
        return LoginEventUseCase(repo)
    }
}
