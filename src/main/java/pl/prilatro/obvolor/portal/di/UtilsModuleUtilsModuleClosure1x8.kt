/*
 * Koin factory function that supplies an EventBus from EventBus_.getInstance_, using the scope's
 * Android application.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.EventBus_

internal object UtilsModuleUtilsModuleClosure1x8 : (Scope, ParametersHolder) -> EventBus {
    override fun invoke(scope: Scope, holder: ParametersHolder): EventBus {
        // androidApplication() needs Koin to have been started with an Android application, or
        // resolution fails here.
        val instance = EventBus_.getInstance_(scope.androidApplication())
        return instance as EventBus
    }
}
