/*
 * A Koin definition function that registers the concrete PreferencesManager_ type, calling its
 * constructor directly with the scope's Android application.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

internal object ManagersModuleManagersModuleClosure1x5 : (Scope, ParametersHolder) -> PreferencesManager_ {
    /**
     * Unlike the getInstance_ calls in sibling definitions, this invoke creates a fresh
     * PreferencesManager_ every time it runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PreferencesManager_ {
        return PreferencesManager_(scope.androidApplication())
    }
}
