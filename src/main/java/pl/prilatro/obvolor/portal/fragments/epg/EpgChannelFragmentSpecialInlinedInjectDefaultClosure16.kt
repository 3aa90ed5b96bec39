/*
 * Gives back a ProductNavigator taken from the Koin default scope of the stored component,
 * forwarding the qualifier and parameters.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.managers.ProductNavigator

/**
 * The constructor only records inputs and resolution waits for invoke, so Koin must be started
 * before the first call.
 */
class EpgChannelFragmentSpecialInlinedInjectDefaultClosure16(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProductNavigator {
    override fun invoke(): ProductNavigator {
        return componentCallbacks.getDefaultScope().get(
            ProductNavigator::class,
            qualifier,
            parameters,
        )
    }
}
