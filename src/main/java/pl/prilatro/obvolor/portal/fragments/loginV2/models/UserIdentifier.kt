/*
 * Email or phone as the login identifier; mapToErrorStringRes gives each its invalid-input message
 * through an exhaustive when.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

import pl.prilatro.obvolor.portal.R

enum class UserIdentifier {
    EMAIL,
    PHONE;

    companion object {
        fun mapToErrorStringRes(userIdentifier: UserIdentifier): Int =
            when (userIdentifier) {
                EMAIL -> R.string.common_invalid_email
                PHONE -> R.string.subscriber_errors_common_invalid_msisdn
            }
    }
}
