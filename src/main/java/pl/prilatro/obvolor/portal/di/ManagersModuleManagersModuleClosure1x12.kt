/*
 * A Koin definition function that obtains the RentProductProvider by calling
 * RentProductProvider_.getInstance_ with the Application taken from the scope that is resolving
 * it.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.RentProductProvider
import pl.prilatro.obvolor.portal.managers.RentProductProvider_

internal object ManagersModuleManagersModuleClosure1x12 : (Scope, ParametersHolder) -> RentProductProvider {
    /**
     * Injection parameters are discarded, and androidApplication() throws if no Android context
     * was registered when Koin started.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RentProductProvider {
        return RentProductProvider_.getInstance_(scope.androidApplication())
    }
}
