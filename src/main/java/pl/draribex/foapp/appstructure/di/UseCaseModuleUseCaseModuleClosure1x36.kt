/*
 * Creates a GetNetworkStateUseCase for Koin from a NetworkConnectivityRepo looked up in the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

internal object UseCaseModuleUseCaseModuleClosure1x36 : Function2<Scope, ParametersHolder, GetNetworkStateUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetNetworkStateUseCase {
        // This is the same repository type the TrackNetworkStateUseCase builder asks for. Whether
        // both get one instance depends on how that repo is defined.
        val networkConnectivityRepo = scope.get<NetworkConnectivityRepo>()
        return GetNetworkStateUseCase(networkConnectivityRepo)
    }
}
