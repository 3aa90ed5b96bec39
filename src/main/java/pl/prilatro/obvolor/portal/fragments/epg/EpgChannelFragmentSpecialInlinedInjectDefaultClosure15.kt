/*
 * Fetches an EpgProgramAdapter from the Koin default scope of the held component each time the
 * function is invoked.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.views.adapters.epgAdapter.EpgProgramAdapter

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure15(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EpgProgramAdapter {
    override fun invoke(): EpgProgramAdapter {
        // If the adapter is a factory definition in Koin, each call yields a new adapter; if it is
        // a single, the same one returns.
        return componentCallbacks.getDefaultScope().get(
            EpgProgramAdapter::class,
            qualifier,
            parameters,
        )
    }
}
