/*
 * Supplies the EventBus from a component's Koin default scope, using the qualifier and parameters
 * stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.EventBus

class NavigationFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EventBus {

    /**
     * Resolves anew on each call; Koin throws if no matching definition exists.
     */
    override fun invoke(): EventBus =
        callbacks.getDefaultScope().get(EventBus::class, qualifier, parameters)
}
