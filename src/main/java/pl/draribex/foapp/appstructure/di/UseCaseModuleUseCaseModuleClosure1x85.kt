/*
 * Builds ApplicationOpenEventUseCase from two scope lookups, a GetApiInfoUseCase and an
 * AnalyticsRepo, which are passed to the constructor in that order.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.ApplicationOpenEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x85 : Lambda<ApplicationOpenEventUseCase>(2), Function2<Scope, ParametersHolder, ApplicationOpenEventUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): ApplicationOpenEventUseCase {
        // This is resolved first, so a missing GetApiInfoUseCase binding fails before
        // AnalyticsRepo is looked up.
        val gaiuc: GetApiInfoUseCase = scope.get()
        val repo: AnalyticsRepo = scope.get()
        return ApplicationOpenEventUseCase(gaiuc, repo)
    }
}
