/*
 * Koin factory function that produces an OfflineCache by giving the scope's Android application to
 * OfflineCache_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.managers.OfflineCache_

internal object UtilsModuleUtilsModuleClosure1x7 : (Scope, ParametersHolder) -> OfflineCache {
    override fun invoke(scope: Scope, holder: ParametersHolder): OfflineCache {
        val instance = OfflineCache_.getInstance_(scope.androidApplication())
        // The cast throws ClassCastException if getInstance_ returns anything other than an
        // OfflineCache.
        return instance as OfflineCache
    }
}
