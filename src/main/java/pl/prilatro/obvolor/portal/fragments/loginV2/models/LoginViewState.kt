/*
 * Login screen states; the password state records email or phone identification, defaulting to
 * email.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

sealed class LoginViewState {
    object CHOOSE_METHOD: LoginViewState()
    class WITH_PASSWORD(val userIdentifier: UserIdentifier = UserIdentifier.EMAIL) : LoginViewState()
    object WITH_PARTNERS: LoginViewState()
    object WITH_SOCIAL: LoginViewState()
}
