/*
 * Koin definition for the analytics ParametersProvider. It combines the device-info and
 * network-info repositories, both resolved from the scope, with a flag taken from the build.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo
import pl.prilatro.obvolor.portal.BuildConfig

internal object ParametersProviderDefinition : (Scope, ParametersHolder) -> ParametersProvider {
    /**
     * BuildConfig.IS_STB comes from the generated build configuration, so this flag is fixed when
     * the app is built and is not read from the device at runtime.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ParametersProvider =
        ParametersProvider(scope.get<AndroidDeviceInfoRepo>(),
            scope.get<NetworkInfoRepo>(),
            BuildConfig.IS_STB)
}
