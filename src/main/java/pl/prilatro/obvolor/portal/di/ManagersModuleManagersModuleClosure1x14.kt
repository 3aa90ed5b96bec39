/*
 * A Koin definition function that supplies AndroidUtils by calling AndroidUtils_.getInstance_ with
 * the Android application registered in Koin for the resolving scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.AndroidUtils_

internal object ManagersModuleManagersModuleClosure1x14 : (Scope, ParametersHolder) -> AndroidUtils {
    /**
     * Values passed in the parameters holder are not used, and androidApplication() fails without
     * a registered context.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidUtils {
        return AndroidUtils_.getInstance_(scope.androidApplication())
    }
}
