/*
 * Exposes the connectivity repository's stream of internet-connectivity changes as a use case and
 * passes it through unchanged.
 */
package pl.draribex.foapp.domain.interactor.device

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

class TrackNetworkStateUseCase(
    private val repo: NetworkConnectivityRepo
) {
    operator fun invoke(): Observable<Boolean> = repo.trackInternetConnectivity()
}
