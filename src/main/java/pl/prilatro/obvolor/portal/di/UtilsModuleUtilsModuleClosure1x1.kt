/*
 * Koin factory function that produces a TimeProvider by handing the scope's Android application to
 * TimeProvider_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.managers.TimeProvider_

internal object UtilsModuleUtilsModuleClosure1x1 : (Scope, ParametersHolder) -> TimeProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): TimeProvider {
        // androidApplication() only works once Koin has been started with an Android application.
        val instance = TimeProvider_.getInstance_(scope.androidApplication())
        return instance as TimeProvider
    }
}
