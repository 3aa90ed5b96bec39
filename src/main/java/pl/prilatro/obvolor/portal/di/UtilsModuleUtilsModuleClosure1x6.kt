/*
 * Koin factory function that produces a BadgeHelper by giving the scope's Android application to
 * BadgeHelper_.getInstance_.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.utils.BadgeHelper
import pl.prilatro.obvolor.portal.utils.BadgeHelper_

internal object UtilsModuleUtilsModuleClosure1x6 : (Scope, ParametersHolder) -> BadgeHelper {
    override fun invoke(scope: Scope, holder: ParametersHolder): BadgeHelper {
        // Resolving the application fails unless Koin was started with an Android context.
        val instance = BadgeHelper_.getInstance_(scope.androidApplication())
        return instance as BadgeHelper
    }
}
