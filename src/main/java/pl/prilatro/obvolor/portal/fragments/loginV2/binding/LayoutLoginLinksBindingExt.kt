/*
 * Sets up the login links panel: tapping the no-account text opens the URL from the register_url
 * string in a browser through ActionHelper.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.binding

import android.text.method.LinkMovementMethod
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBinding
import pl.prilatro.obvolor.portal.utils.ActionHelper

fun LayoutLoginLinksBinding.setup(actionHelper: ActionHelper) {
    dontHaveAccountTextView.setOnClickListener {
        actionHelper.openBrowser(root.context.getString(R.string.register_url))
    }

    // Lets links embedded in this text respond to taps.
    haveOtherQuestionsTextView.movementMethod = LinkMovementMethod()
}
