/*
 * Obtains RentConfirmationFragmentViewModel through Koin's getViewModel on the given
 * ViewModelStoreOwner, with the stored qualifier and parameter supplier; the owner's
 * ViewModelStore decides whether an existing instance is reused.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RentConfirmationFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, RentConfirmationFragmentViewModel::class, parameters)
    }
}
