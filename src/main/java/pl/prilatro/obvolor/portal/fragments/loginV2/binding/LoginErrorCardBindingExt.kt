/*
 * Makes the error card visible and shows the given message in it.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.binding

import android.view.View
import pl.prilatro.obvolor.portal.databinding.LoginErrorCardBinding

fun LoginErrorCardBinding.showWithError(errorText: String) {
    root.visibility = View.VISIBLE
    errorTextView.text = errorText
}
