/*
 * Provides an AnalyticsDelegate backed by NpawDelegateImpl, built from the Application, the
 * subscriber details and API info use cases, and AndroidDeviceInfoRepo.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.npaw.NpawDelegateImpl
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

internal object RepoModuleRepoModuleClosure1x7 : Function2<Scope, ParametersHolder, AnalyticsDelegate> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsDelegate {
        // AndroidDeviceInfoRepo here is whatever Koin binds for that type, such as the provider
        // built by RepoModuleRepoModuleClosure1x3 when that definition is registered; arguments
        // are positional and must follow NpawDelegateImpl's constructor.
        return NpawDelegateImpl(
            scope.get<Application>(),
            scope.get<GetSubscriberDetailUseCase>(),
            scope.get<AndroidDeviceInfoRepo>(),
            scope.get<GetApiInfoUseCase>(),
        )
    }
}
