/*
 * Fulfils the online-state contract by handing the stream to the network-tracking use case and the
 * one-off check to the network-state use case.
 */
package pl.draribex.foapp.domain.interactor.device

class TrackOnlineStateUseCaseMarket(
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val getNetworkStateUseCase: GetNetworkStateUseCase,
) : ITrackOnlineStateUseCase {

    operator fun invoke() = trackNetworkStateUseCase()

    override fun trackOnlineStatus() = invoke()

    override fun isOnline() = getNetworkStateUseCase()
}
