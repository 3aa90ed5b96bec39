/*
 * A Koin definition function that yields an EpgLiveManager by handing the Android application held
 * by the resolving scope to EpgLiveManager_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.EpgLiveManager
import pl.prilatro.obvolor.portal.managers.EpgLiveManager_

internal object ManagersModuleManagersModuleClosure1x1 : (Scope, ParametersHolder) -> EpgLiveManager {
    /**
     * Parameters given at injection time are ignored, and androidApplication() fails if Koin was
     * started without an Android context.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpgLiveManager {
        return EpgLiveManager_.getInstance_(scope.androidApplication())
    }
}
