/*
 * Supplies an ApplicationOpenEventUseCase on demand by resolving it from Koin's default scope for
 * the given component.
 */
package pl.draribex.foapp.view.mobile.gui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.ApplicationOpenEventUseCase

/**
 * The qualifier and parameters are passed through unchanged. A null qualifier selects the
 * unqualified definition, and null parameters supply none.
 */
class BaseActivitySpecialInlinedInjectDefaultClosure(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?) :
        (() -> ApplicationOpenEventUseCase) {

    /**
     * Each call performs a fresh lookup. Whether the same instance comes back depends on how the
     * definition is declared.
     */
    override fun invoke(): ApplicationOpenEventUseCase =
            callbacks.getDefaultScope().get(qualifier, parameters)
}
