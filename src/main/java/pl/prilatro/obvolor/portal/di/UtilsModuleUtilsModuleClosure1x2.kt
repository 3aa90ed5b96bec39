/*
 * Koin factory function that returns an ImageLoaderBridge built by ImageLoaderBridge_.getInstance_
 * from the scope's Android application.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_

internal object UtilsModuleUtilsModuleClosure1x2 : (Scope, ParametersHolder) -> ImageLoaderBridge {
    override fun invoke(scope: Scope, holder: ParametersHolder): ImageLoaderBridge {
        // androidApplication() resolves the Application registered at Koin start-up; without one
        // this call fails before getInstance_ runs.
        val instance = ImageLoaderBridge_.getInstance_(scope.androidApplication())
        return instance as ImageLoaderBridge
    }
}
