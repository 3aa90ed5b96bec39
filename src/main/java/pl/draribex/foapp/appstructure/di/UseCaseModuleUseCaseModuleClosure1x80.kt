/*
 * Builds UpdatePushTokenUseCase by resolving AnalyticsRepo from the Koin scope and handing it to
 * the constructor.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x80 : Lambda<UpdatePushTokenUseCase>(2), Function2<Scope, ParametersHolder, UpdatePushTokenUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): UpdatePushTokenUseCase {
        // This is the same unqualified lookup that the other analytics builders use, so they all
        // receive whatever AnalyticsRepo the scope resolves for that type.
        val repo: AnalyticsRepo = scope.get()
        return UpdatePushTokenUseCase(repo)
    }
}
