/*
 * Creates a TrackNetworkStateUseCase for Koin, wiring in the NetworkConnectivityRepo that it looks
 * up in the scope making the request.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

internal object UseCaseModuleUseCaseModuleClosure1x35 : Function2<Scope, ParametersHolder, TrackNetworkStateUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TrackNetworkStateUseCase {
        // Resolution fails with a Koin exception when no NetworkConnectivityRepo is registered
        // within reach of this scope.
        val networkConnectivityRepo = scope.get<NetworkConnectivityRepo>()
        return TrackNetworkStateUseCase(networkConnectivityRepo)
    }
}
