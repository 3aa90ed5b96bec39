/*
 * A Koin definition function that builds a NetworkStateObserver directly from the Android context
 * held by Koin.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver

internal object ManagersModuleManagersModuleClosure1x16 : (Scope, ParametersHolder) -> NetworkStateObserver {
    /**
     * Each invoke constructs a new observer, using androidContext() rather than the Application
     * object that the other definitions use.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkStateObserver {
        return NetworkStateObserver(scope.androidContext())
    }
}
