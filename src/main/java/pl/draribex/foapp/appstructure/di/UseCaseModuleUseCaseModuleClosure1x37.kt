/*
 * Creates a FlushOfflineEventsUseCase for Koin from four dependencies looked up in the requesting
 * scope: the analytics repo, the offline events repo, the dev logger and a
 * TrackNetworkStateUseCase. The last of these is itself a use case, so its own definition and that
 * definition's dependencies must also be resolvable. Otherwise this builder fails.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.FlushOfflineEventsUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x37 : Function2<Scope, ParametersHolder, FlushOfflineEventsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): FlushOfflineEventsUseCase {
        val analyticsRepo = scope.get<AnalyticsRepo>()
        val offlineEventsRepo = scope.get<OfflineEventsRepo>()
        val devLogger = scope.get<DevLogger>()
        val trackNetworkStateUseCase = scope.get<TrackNetworkStateUseCase>()
        // The arguments are positional, so their order must match the order of the constructor's
        // parameters.
        return FlushOfflineEventsUseCase(
            analyticsRepo,
            offlineEventsRepo,
            devLogger,
            trackNetworkStateUseCase,
        )
    }
}
