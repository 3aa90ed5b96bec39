/*
 * A Koin definition function that yields the EpgManager via EpgManager_.getInstance_, passing the
 * Android application held by the resolving scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.EpgManager
import pl.prilatro.obvolor.portal.managers.EpgManager_

internal object ManagersModuleManagersModuleClosure1x7 : (Scope, ParametersHolder) -> EpgManager {
    /**
     * Injection parameters are ignored, and androidApplication() fails when Koin was started
     * without an Android context.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpgManager {
        return EpgManager_.getInstance_(scope.androidApplication())
    }
}
