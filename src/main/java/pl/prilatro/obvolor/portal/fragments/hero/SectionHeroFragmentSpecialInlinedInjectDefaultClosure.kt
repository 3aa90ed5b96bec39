/*
 * Resolves StartPerformanceTimerUseCase from Koin each time it is invoked. It uses the default
 * scope of the given component and passes along the stored qualifier and parameter factory. When
 * either of these is null, none is supplied.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase

class SectionHeroFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StartPerformanceTimerUseCase {
    /**
     * Nothing is looked up at construction, so resolution waits until the first call.
     */
    override fun invoke(): StartPerformanceTimerUseCase =
        with(callbacks.getDefaultScope()) {
            get(StartPerformanceTimerUseCase::class, qualifier, parameters)
        }
}
