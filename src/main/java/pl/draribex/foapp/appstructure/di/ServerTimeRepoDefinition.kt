/*
 * Koin definition that answers ServerTimeRepo requests with the legacy portal implementation,
 * LegacyServerTimeRepoImpl. It performs no scope lookups and uses no injection parameters, so it
 * depends on nothing registered.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.prilatro.obvolor.portal.legacy.repo.LegacyServerTimeRepoImpl

internal object ServerTimeRepoDefinition : (Scope, ParametersHolder) -> ServerTimeRepo {
    override fun invoke(scope: Scope, params: ParametersHolder): ServerTimeRepo =
        LegacyServerTimeRepoImpl()
}
