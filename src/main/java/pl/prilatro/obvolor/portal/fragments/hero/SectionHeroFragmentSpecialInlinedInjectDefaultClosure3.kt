/*
 * Resolves a ToastUtils from the component's Koin default scope, passing along the stored
 * qualifier and parameter factory, so the lookup is deferred until invoked.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.ToastUtils

class SectionHeroFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ToastUtils> {
    override fun invoke(): ToastUtils {
        // Each call repeats the scope lookup, and Koin's definition of ToastUtils decides whether
        // the same instance comes back.
        return callbacks.getDefaultScope().get(ToastUtils::class, qualifier, parameters)
    }
}
