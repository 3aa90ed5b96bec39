/*
 * Fetches ReportPopupEventUseCase from the component's default Koin scope when invoked, using the
 * stored qualifier and optional parameter supplier; the result comes back typed only as Any?, not
 * as the use case.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase

class RentConfirmationFragmentSpecialInlinedInjectDefaultClosure4(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return component.getDefaultScope().get(ReportPopupEventUseCase::class, qualifier, parameters)
    }
}
