/*
 * Koin factory function that returns an AppStateController created by
 * AppStateController_.getInstance_ from the scope's Android application.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.AppStateController
import pl.prilatro.obvolor.portal.managers.AppStateController_

internal object UtilsModuleUtilsModuleClosure1x3 : (Scope, ParametersHolder) -> AppStateController {
    override fun invoke(scope: Scope, holder: ParametersHolder): AppStateController {
        // If Koin has no Android application registered, this line fails before getInstance_ is
        // reached.
        val instance = AppStateController_.getInstance_(scope.androidApplication())
        return instance as AppStateController
    }
}
