/*
 * Supplies ShowOfflineViewDelegate by resolving a Context from the Koin scope and wrapping it in
 * LegacyShowOfflineViewDelegateImpl; injection parameters are ignored and a new delegate object is
 * constructed on each call.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate
import pl.prilatro.obvolor.portal.navigation.LegacyShowOfflineViewDelegateImpl

internal object UseCaseModuleUseCaseModuleClosure1x61 : (Scope, ParametersHolder) -> ShowOfflineViewDelegate {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowOfflineViewDelegate {
        val ctx: Context = scope.get()
        return LegacyShowOfflineViewDelegateImpl(ctx)
    }
}
