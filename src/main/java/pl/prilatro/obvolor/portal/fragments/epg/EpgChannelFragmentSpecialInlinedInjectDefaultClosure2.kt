/*
 * Supplies an EndPerformanceTimerUseCase from the held component's Koin default scope on every
 * call, forwarding the optional qualifier and parameters.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure2(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EndPerformanceTimerUseCase {
    override fun invoke(): EndPerformanceTimerUseCase {
        // The parameters lambda is passed uncalled, so Koin builds the ParametersHolder itself
        // during resolution.
        return componentCallbacks.getDefaultScope().get(
            EndPerformanceTimerUseCase::class,
            qualifier,
            parameters,
        )
    }
}
