/*
 * Supplies OfflineCache from a component's Koin default scope, using the qualifier and parameters
 * stored at construction.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.managers.OfflineCache

class NavigationFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OfflineCache {

    /**
     * Koin throws if no OfflineCache definition matches the stored qualifier at lookup time.
     */
    override fun invoke(): OfflineCache =
        callbacks.getDefaultScope().get(OfflineCache::class, qualifier, parameters)
}
