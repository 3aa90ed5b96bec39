/*
 * Supplies ToastUtils from a component's Koin default scope, using the qualifier and parameters
 * stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.ToastUtils

class NavigationFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ToastUtils {

    /**
     * Each call does a fresh lookup; Koin throws when no definition matches.
     */
    override fun invoke(): ToastUtils =
        callbacks.getDefaultScope().get(ToastUtils::class, qualifier, parameters)
}
