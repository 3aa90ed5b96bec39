/*
 * Resolves an EventBus from the component's default Koin scope with the stored qualifier and
 * parameter supplier; no lookup happens until invoke is called, and each call asks the scope
 * again.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.EventBus

class RentConfirmationFragmentSpecialInlinedInjectDefaultClosure(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return component.getDefaultScope().get(EventBus::class, qualifier, parameters)
    }
}
