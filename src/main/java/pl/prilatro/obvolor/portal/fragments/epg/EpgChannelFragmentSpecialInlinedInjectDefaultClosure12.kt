/*
 * Looks up ToastUtils in the Koin default scope of the stored component each time the function is
 * invoked.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.ToastUtils

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure12(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ToastUtils {

    override fun invoke(): ToastUtils {
        // A null qualifier selects the default definition; a non-null parameters supplier goes to
        // Koin unchanged.
        return componentCallbacks.getDefaultScope().get(
            ToastUtils::class,
            qualifier,
            parameters,
        )
    }
}
