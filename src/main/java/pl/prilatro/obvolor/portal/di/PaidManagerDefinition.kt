/*
 * Supplies the Koin definition for PaidManager by returning the instance from
 * PaidManager_.getInstance_, ignoring any passed parameters.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.PaidManager_

internal object PaidManagerDefinition : (Scope, ParametersHolder) -> PaidManager {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaidManager {
        // androidApplication() fails unless Koin was started with an Android context.
        val instance: PaidManager_ = PaidManager_.getInstance_(scope.androidApplication())
        return instance
    }
}
