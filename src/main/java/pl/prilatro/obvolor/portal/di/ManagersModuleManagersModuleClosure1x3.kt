/*
 * A Koin definition function that obtains the LoginManager from LoginManager_.getInstance_,
 * passing it the Application that Koin keeps for the resolving scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.LoginManager_

internal object ManagersModuleManagersModuleClosure1x3 : (Scope, ParametersHolder) -> LoginManager {
    /**
     * Parameters supplied at injection time are never read when the LoginManager is produced.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginManager {
        return LoginManager_.getInstance_(scope.androidApplication())
    }
}
