/*
 * Defines the three login options, each bundling a label string, an icon drawable and a
 * highlighted flag, which is false for all three.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

import pl.prilatro.obvolor.portal.R

sealed class LoginMethod(
    val textResId: Int,
    val imgResId: Int,
    val highlighted: Boolean,
) {

    object PASSWORD : LoginMethod(
        textResId = R.string.subscriber_log_in_with_password,
        imgResId = R.drawable.log_in,
        highlighted = false,
    )

    object PARTNERS : LoginMethod(
        textResId = R.string.subscriber_log_in_with_partners,
        imgResId = R.drawable.partners,
        highlighted = false,
    )

    object SOCIAL : LoginMethod(
        textResId = R.string.subscriber_log_in_with_social,
        imgResId = R.drawable.ic_share,
        highlighted = false,
    )

    companion object {
        /**
         * Gives enum-like iteration in the order password, partners, social, building a new array
         * on each call.
         */
        fun values() = arrayOf(PASSWORD, PARTNERS, SOCIAL)
    }
}
