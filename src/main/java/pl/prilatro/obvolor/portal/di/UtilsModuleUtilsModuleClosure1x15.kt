/*
 * Koin factory function that yields a SeasonEpisodeManager from
 * SeasonEpisodeManager_.getInstance_, given the Android application held by the scope.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager_

internal object UtilsModuleUtilsModuleClosure1x15 : (Scope, ParametersHolder) -> SeasonEpisodeManager {
    override fun invoke(scope: Scope, holder: ParametersHolder): SeasonEpisodeManager {
        // The application lookup needs Koin started with an Android context, and the cast below
        // throws if the result is another type.
        val instance = SeasonEpisodeManager_.getInstance_(scope.androidApplication())
        return instance as SeasonEpisodeManager
    }
}
