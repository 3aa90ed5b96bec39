/*
 * Koin definition for an AnalyticsDelegate backed by IpressoDelegateImpl. It gathers eight
 * collaborators from the scope, namely the remote service, offline event store, contact DAO, local
 * source, profile, subscriber and network-state use cases and a parameters provider, and passes
 * them to the constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoDelegateImpl
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.domain.interactor.device.GetNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

internal object RepoModuleRepoModuleClosure1x5 : Function2<Scope, ParametersHolder, AnalyticsDelegate> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AnalyticsDelegate {
        // Arguments are positional, so their order has to match IpressoDelegateImpl's constructor;
        // each is resolved by type alone, and a missing binding makes Koin throw before
        // construction. Closure1x6 and 1x7 also return AnalyticsDelegate, so which one a caller
        // receives depends on how each is registered.
        return IpressoDelegateImpl(
            scope.get<IpressoRemoteService>(),
            scope.get<OfflineEventsRepo>(),
            scope.get<IpressoContactDao>(),
            scope.get<IpressoLocalSource>(),
            scope.get<GetCurrentProfileUseCase>(),
            scope.get<GetSubscriberDetailUseCase>(),
            scope.get<ParametersProvider>(),
            scope.get<GetNetworkStateUseCase>()
        )
    }
}
