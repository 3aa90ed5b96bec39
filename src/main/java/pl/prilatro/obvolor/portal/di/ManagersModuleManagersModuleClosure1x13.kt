/*
 * A Koin definition function that returns the MenuItemProvider supplied by
 * MenuItemProvider_.getInstance_, passing the Android application that Koin keeps for this scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.MenuItemProvider
import pl.prilatro.obvolor.portal.managers.MenuItemProvider_

internal object ManagersModuleManagersModuleClosure1x13 : (Scope, ParametersHolder) -> MenuItemProvider {
    /**
     * The parameters holder is ignored, so each resolution depends only on the scope's
     * application.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MenuItemProvider {
        return MenuItemProvider_.getInstance_(scope.androidApplication())
    }
}
