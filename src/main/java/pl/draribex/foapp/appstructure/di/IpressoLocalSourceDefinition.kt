/*
 * Koin definition for the local Ipresso analytics source. It resolves IpressoConfigurationDao from
 * the current scope and passes it into IpressoRepoImpl, which callers see only through the
 * IpressoLocalSource interface.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoRepoImpl
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

internal object IpressoLocalSourceDefinition : (Scope, ParametersHolder) -> IpressoLocalSource {
    override fun invoke(scope: Scope, params: ParametersHolder): IpressoLocalSource =
        IpressoRepoImpl(
            scope.get<IpressoConfigurationDao>()
        )
}
