/*
 * A Koin definition function that yields the WatchedManager through WatchedManager_.getInstance_,
 * given the Android application object taken from the current scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_

internal object ManagersModuleManagersModuleClosure1x15 : (Scope, ParametersHolder) -> WatchedManager {
    /**
     * Injection parameters play no part here, so callers cannot customise how the WatchedManager
     * is created.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WatchedManager {
        return WatchedManager_.getInstance_(scope.androidApplication())
    }
}
