/*
 * Supplies NetworkInfoRepo to Koin as a NetworkInfoProvider around the scope's Context.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.NetworkInfoProvider
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

internal object RepoModuleRepoModuleClosure1x4 : Function2<Scope, ParametersHolder, NetworkInfoRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkInfoRepo {
        // Context is resolved by type, so a Context binding has to exist in the Koin graph or this
        // call throws.
        val context = scope.get<Context>()
        return NetworkInfoProvider(context)
    }
}
