/*
 * Supplies PreferencesManager_ from a component's Koin default scope, using the qualifier and
 * parameters stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

class NavigationFragmentSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PreferencesManager_ {

    /**
     * Each call repeats the lookup; whether it returns one shared instance depends on the Koin
     * definition.
     */
    override fun invoke(): PreferencesManager_ =
        callbacks.getDefaultScope().get(PreferencesManager_::class, qualifier, parameters)
}
