/*
 * Defers resolving an ApplicationOpenEventUseCase from Koin until invoke is called, using the
 * default scope of the held ComponentCallbacks.
 */
package pl.prilatro.obvolor.portal.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.ApplicationOpenEventUseCase

class CastExpandedControlsActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<ApplicationOpenEventUseCase> {
    /**
     * A null qualifier selects the unqualified definition and a null function passes no
     * parameters; every call repeats the lookup.
     */
    override fun invoke(): ApplicationOpenEventUseCase =
        callbacks.getDefaultScope().get(qualifier, function)
}
