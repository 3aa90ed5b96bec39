/*
 * Koin factory function that supplies a Strings object obtained from Strings_.getInstance_ with
 * the scope's Android application.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.Strings
import pl.prilatro.obvolor.portal.utils.Strings_

internal object UtilsModuleUtilsModuleClosure1x11 : (Scope, ParametersHolder) -> Strings {
    override fun invoke(scope: Scope, holder: ParametersHolder): Strings {
        // Resolving the application fails if Koin was started without an Android context.
        val instance = Strings_.getInstance_(scope.androidApplication())
        return instance as Strings
    }
}
