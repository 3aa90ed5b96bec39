/*
 * Lazily resolves a LoginV2ViewModel: each invoke asks Koin for the view model scoped to the
 * stored owner, passing the optional qualifier and parameters through unchanged.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoginV2FragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoginV2ViewModel {
    override fun invoke() = owner.getViewModel<LoginV2ViewModel>(qualifier, parameters)
}
