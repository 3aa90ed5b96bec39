/*
 * Looks up the EventBus in the Koin default scope of the captured component on each invocation.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.EventBus

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure17(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EventBus {

    override fun invoke(): EventBus {
        // A null qualifier picks the unqualified EventBus definition; an unmatched lookup makes
        // Koin throw.
        return componentCallbacks.getDefaultScope().get(
            EventBus::class,
            qualifier,
            parameters,
        )
    }
}
