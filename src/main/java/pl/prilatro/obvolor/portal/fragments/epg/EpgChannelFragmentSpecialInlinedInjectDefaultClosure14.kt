/*
 * Resolves a BadgeHelper from the Koin default scope of the captured component whenever it is
 * called, using the stored qualifier and parameters.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.BadgeHelper

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure14(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BadgeHelper {

    override fun invoke(): BadgeHelper {
        // Nothing is cached here, so every call performs a fresh scope lookup.
        return componentCallbacks.getDefaultScope().get(
            BadgeHelper::class,
            qualifier,
            parameters,
        )
    }
}
