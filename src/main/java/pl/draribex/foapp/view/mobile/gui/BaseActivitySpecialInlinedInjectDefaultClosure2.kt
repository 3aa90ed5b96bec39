/*
 * Supplies a LocaleUpdater on demand by resolving it from Koin's default scope for the given
 * component.
 */
package pl.draribex.foapp.view.mobile.gui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.apputils.LocaleUpdater

class BaseActivitySpecialInlinedInjectDefaultClosure2(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?) :
        (() -> LocaleUpdater) {

    /**
     * The lookup runs on every call, using the stored qualifier and parameters as they are.
     */
    override fun invoke(): LocaleUpdater =
            callbacks.getDefaultScope().get(qualifier, parameters)
}
