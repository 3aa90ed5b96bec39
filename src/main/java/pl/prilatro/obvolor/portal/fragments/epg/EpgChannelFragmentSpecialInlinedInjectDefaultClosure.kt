/*
 * Builds a StartPerformanceTimerUseCase on demand by looking it up in the Koin default scope of
 * the held component, using the stored qualifier and parameter supplier.
 */
package pl.prilatro.obvolor.portal.fragments.epg

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase

class EpgChannelFragmentSpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StartPerformanceTimerUseCase {

    override fun invoke(): StartPerformanceTimerUseCase {
        // The lookup runs on every invoke; a null qualifier picks the unqualified definition, and
        // Koin throws if none matches.
        return componentCallbacks.getDefaultScope().get(
            StartPerformanceTimerUseCase::class,
            qualifier,
            parameters,
        )
    }
}
