/*
 * Resolves EndPerformanceTimerUseCase from Koin each time it is invoked. It asks the component's
 * default scope with the stored qualifier and parameter factory, either of which may be null.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase

class SectionHeroFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EndPerformanceTimerUseCase {
    /**
     * The lookup is repeated on every call, so scope changes are seen by later invocations.
     */
    override fun invoke(): EndPerformanceTimerUseCase =
        with(callbacks.getDefaultScope()) {
            get(EndPerformanceTimerUseCase::class, qualifier, parameters)
        }
}
