/*
 * Builds AndroidDeviceInfoRepo for Koin from the scope's Application and the IS_STB flag.
 */
package pl.draribex.foapp.appstructure.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.device.AndroidDeviceInfoProvider
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.prilatro.obvolor.portal.BuildConfig

internal object RepoModuleRepoModuleClosure1x3 : Function2<Scope, ParametersHolder, AndroidDeviceInfoRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidDeviceInfoRepo {
        val application = scope.get<Application>()
        // IS_STB comes from BuildConfig, so its value is fixed when the app is built rather than
        // detected on the device at run time.
        return AndroidDeviceInfoProvider(application, BuildConfig.IS_STB)
    }
}
