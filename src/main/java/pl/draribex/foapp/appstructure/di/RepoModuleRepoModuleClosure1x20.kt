/*
 * Koin definition for NetworkConnectivityRepo that wraps a NetworkConnectivityObserver built from
 * the scope's Application and DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.NetworkConnectivityObserver
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

internal object RepoModuleRepoModuleClosure1x20 : Function2<Scope, ParametersHolder, NetworkConnectivityRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkConnectivityRepo {
        // Both dependencies are looked up by KClass and must be registered in Koin, or resolution
        // throws before the observer is built.
        return NetworkConnectivityObserver(
            scope.get<Application>(Application::class),
            scope.get<DevLogger>(DevLogger::class)
        )
    }
}
