/*
 * Supplies the NavigationFragmentViewModel from the owner's view model store, so repeated calls
 * return the same instance.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NavigationFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NavigationFragmentViewModel {

    /**
     * Parameters take effect only when Koin first creates the instance for that store.
     */
    override fun invoke(): NavigationFragmentViewModel =
        owner.getViewModel(qualifier, NavigationFragmentViewModel::class, parameters)
}
