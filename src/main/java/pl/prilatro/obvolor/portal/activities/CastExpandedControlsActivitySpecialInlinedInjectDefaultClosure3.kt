/*
 * Defers resolving a DeleteWatchedUseCase from Koin until invoke runs, using the default scope
 * reached through the held ComponentCallbacks.
 */
package pl.prilatro.obvolor.portal.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.managers.bookmarks.DeleteWatchedUseCase

class CastExpandedControlsActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<DeleteWatchedUseCase> {
    /**
     * The qualifier and parameter function pass through unchanged, so the creator of this object
     * decides which definition and which arguments Koin uses.
     */
    override fun invoke(): DeleteWatchedUseCase =
        callbacks.getDefaultScope().get(qualifier, function)
}
