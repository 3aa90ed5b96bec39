/*
 * Koin factory function that constructs an AndroidUtils directly, needing neither the Android
 * application nor any other registered definition.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.AndroidUtils

internal object UtilsModuleUtilsModuleClosure1x12 : (Scope, ParametersHolder) -> AndroidUtils {
    override fun invoke(scope: Scope, holder: ParametersHolder): AndroidUtils {
        return AndroidUtils()
    }
}
