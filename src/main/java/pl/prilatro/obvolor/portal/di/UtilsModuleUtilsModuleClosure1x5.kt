/*
 * Koin factory function that supplies an ActionHelper from ActionHelper_.getInstance_, using the
 * Android application held by the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_

internal object UtilsModuleUtilsModuleClosure1x5 : (Scope, ParametersHolder) -> ActionHelper {
    override fun invoke(scope: Scope, holder: ParametersHolder): ActionHelper {
        val instance = ActionHelper_.getInstance_(scope.androidApplication())
        // The cast throws ClassCastException if getInstance_ hands back something other than an
        // ActionHelper.
        return instance as ActionHelper
    }
}
