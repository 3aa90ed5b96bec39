/*
 * Koin factory function that supplies a ToastUtils from ToastUtils_.getInstance_, using the
 * Android application held by the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.ToastUtils
import pl.prilatro.obvolor.portal.utils.ToastUtils_

internal object UtilsModuleUtilsModuleClosure1x4 : (Scope, ParametersHolder) -> ToastUtils {
    override fun invoke(scope: Scope, holder: ParametersHolder): ToastUtils {
        // The application comes from Koin's Android context, so Koin must be started with one
        // first.
        val instance = ToastUtils_.getInstance_(scope.androidApplication())
        return instance as ToastUtils
    }
}
