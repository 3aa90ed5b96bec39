/*
 * Koin factory function that returns a TvProductDetailsProvider created by
 * TvProductDetailsProvider_.getInstance_ from the Android application held by the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_

internal object UtilsModuleUtilsModuleClosure1x9 : (Scope, ParametersHolder) -> TvProductDetailsProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): TvProductDetailsProvider {
        // The application lookup fails unless Koin was started with an Android context, and the
        // cast below throws if another type comes back.
        val instance = TvProductDetailsProvider_.getInstance_(scope.androidApplication())
        return instance as TvProductDetailsProvider
    }
}
