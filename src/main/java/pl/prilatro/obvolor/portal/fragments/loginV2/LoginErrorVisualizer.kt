/*
 * Turns a failed login's ApiError into visible feedback. ApiErrorMapper picks an
 * ErrorHandlingMethod, resolving its texts through ResProvider, and the result either fills the
 * inline error card or is passed to the parent LoginV2Fragment as a dialog.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import androidx.fragment.app.Fragment
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.databinding.LoginErrorCardBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.binding.showWithError
import pl.prilatro.obvolor.portal.fragments.loginV2.models.ApiErrorMapper
import pl.prilatro.obvolor.portal.fragments.loginV2.models.ErrorHandlingMethod
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent
import pl.prilatro.obvolor.portal.models.ApiError

class LoginErrorVisualizer(
    val loginErrorCardBinding: LoginErrorCardBinding,
    val parentFragment: Fragment?
) {

    /**
     * The lambda resolves each string resource the mapper asks for. A ShowToast result is dropped
     * silently when the parent fragment is null or not a LoginV2Fragment.
     */
    fun showError(apiError: ApiError) {
        val method = ApiErrorMapper.map(apiError) { ResProvider.getString(it) }
        when (method) {
            is ErrorHandlingMethod.ShowError -> loginErrorCardBinding.showWithError(method.errorMessage)
            is ErrorHandlingMethod.ShowToast -> (parentFragment as? LoginV2Fragment)?.showErrorDialog(method.errorMessage, method.viewName)
        }
    }

    /** Shows the error of a failed login; other events show nothing here. */
    fun visualize(event: LoginViewEvent) {
        if (event is LoginViewEvent.Failure) showError(event.apiError)
    }
}
