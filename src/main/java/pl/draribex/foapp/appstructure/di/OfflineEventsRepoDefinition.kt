/*
 * Koin definition that creates OfflineEventsRepoImpl on top of the whole IxdaDorDatabase rather
 * than a single DAO. The database must already be resolvable from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.OfflineEventsRepoImpl
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.domain.repo.OfflineEventsRepo

internal object OfflineEventsRepoDefinition : (Scope, ParametersHolder) -> OfflineEventsRepo {
    override fun invoke(scope: Scope, params: ParametersHolder): OfflineEventsRepo =
        OfflineEventsRepoImpl(
            scope.get<IxdaDorDatabase>()
        )
}
