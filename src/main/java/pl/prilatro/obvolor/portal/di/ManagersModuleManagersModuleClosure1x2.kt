/*
 * A Koin definition function that provides the ErrorManager by passing the Android application
 * held by the scope to ErrorManager_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ErrorManager
import pl.prilatro.obvolor.portal.managers.ErrorManager_

internal object ManagersModuleManagersModuleClosure1x2 : (Scope, ParametersHolder) -> ErrorManager {
    /**
     * The parameters holder is ignored, and androidApplication() throws if Koin has no Android
     * context.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ErrorManager {
        return ErrorManager_.getInstance_(scope.androidApplication())
    }
}
