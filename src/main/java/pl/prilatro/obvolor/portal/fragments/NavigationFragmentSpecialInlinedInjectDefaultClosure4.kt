/*
 * Supplies AndroidUtils from a component's Koin default scope, using the qualifier and parameters
 * stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.AndroidUtils

class NavigationFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AndroidUtils {

    /**
     * Looks up again on every call, so scoping and reuse follow the Koin definition.
     */
    override fun invoke(): AndroidUtils =
        callbacks.getDefaultScope().get(AndroidUtils::class, qualifier, parameters)
}
