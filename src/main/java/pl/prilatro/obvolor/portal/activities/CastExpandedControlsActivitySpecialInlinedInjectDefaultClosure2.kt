/*
 * Defers resolving a SetVodWatchedUseCase from Koin until invoke runs, looking it up in the
 * default scope of the held ComponentCallbacks.
 */
package pl.prilatro.obvolor.portal.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.managers.bookmarks.SetVodWatchedUseCase

class CastExpandedControlsActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<SetVodWatchedUseCase> {
    /**
     * The declared return type picks which definition Koin resolves; if no definition matches, get
     * throws instead of returning null.
     */
    override fun invoke(): SetVodWatchedUseCase =
        callbacks.getDefaultScope().get(qualifier, function)
}
