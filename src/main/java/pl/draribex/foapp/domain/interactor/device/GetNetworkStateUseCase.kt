/*
 * Gives a one-off check of internet connectivity by asking the connectivity repository.
 */
package pl.draribex.foapp.domain.interactor.device

import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class GetNetworkStateUseCase(
    private val networkRepo: NetworkConnectivityRepo
) {
    operator fun invoke() = networkRepo.hasInternetConnectivity()
}
