/*
 * Supplies ImageLoaderBridge from a component's Koin default scope, using the qualifier and
 * parameters stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge

class NavigationFragmentSpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ImageLoaderBridge {

    /**
     * Each call repeats the lookup; whether it returns one shared instance depends on the Koin
     * definition.
     */
    override fun invoke(): ImageLoaderBridge =
        callbacks.getDefaultScope().get(ImageLoaderBridge::class, qualifier, parameters)
}
