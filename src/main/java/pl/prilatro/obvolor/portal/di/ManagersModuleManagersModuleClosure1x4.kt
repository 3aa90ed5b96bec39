/*
 * A Koin definition function that returns the FavoritesManager from
 * FavoritesManager_.getInstance_, supplying the Android application taken from the current scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.FavoritesManager_

internal object ManagersModuleManagersModuleClosure1x4 : (Scope, ParametersHolder) -> FavoritesManager {
    /**
     * The parameters holder stays unused, so resolution depends only on the Application registered
     * in Koin.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FavoritesManager {
        return FavoritesManager_.getInstance_(scope.androidApplication())
    }
}
