/*
 * A Koin definition function that produces the RemindersManager through
 * RemindersManager_.getInstance_, using the Application object that Koin holds for the current
 * scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.managers.RemindersManager_

internal object ManagersModuleManagersModuleClosure1x10 : (Scope, ParametersHolder) -> RemindersManager {
    /**
     * The parameters holder is never read, so callers cannot change how the instance is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemindersManager {
        return RemindersManager_.getInstance_(scope.androidApplication())
    }
}
