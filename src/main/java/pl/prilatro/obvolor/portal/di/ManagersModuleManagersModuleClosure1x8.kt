/*
 * A Koin definition function that supplies the ProfileManager by handing the scope's Android
 * application to ProfileManager_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.ProfileManager_

internal object ManagersModuleManagersModuleClosure1x8 : (Scope, ParametersHolder) -> ProfileManager {
    /**
     * The parameters holder is unused, so no value given at injection can affect which
     * ProfileManager is returned.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileManager {
        return ProfileManager_.getInstance_(scope.androidApplication())
    }
}
