/*
 * Koin factory function that builds a ProductNavigator by passing the scope's Android application
 * to ProductNavigator_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ProductNavigator
import pl.prilatro.obvolor.portal.managers.ProductNavigator_

internal object UtilsModuleUtilsModuleClosure1x10 : (Scope, ParametersHolder) -> ProductNavigator {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProductNavigator {
        val instance = ProductNavigator_.getInstance_(scope.androidApplication())
        // The cast throws ClassCastException if getInstance_ returns anything that is not a
        // ProductNavigator.
        return instance as ProductNavigator
    }
}
