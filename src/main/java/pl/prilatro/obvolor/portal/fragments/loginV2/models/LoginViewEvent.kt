/*
 * Events the login screen reacts to: captcha prompts, mismatches and resets, success, failure with
 * its API error, field errors as string resources, closing, and SSO login at a web view URL.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

import androidx.annotation.StringRes
import pl.prilatro.obvolor.portal.models.ApiError

sealed interface LoginViewEvent {
    object ShowCaptcha : LoginViewEvent
    object CaptchaMismatch : LoginViewEvent
    class Failure(val apiError: ApiError): LoginViewEvent
    object Success: LoginViewEvent
    object Close: LoginViewEvent
    object CloseWebView: LoginViewEvent
    class SSOLogin(val webViewUrl: String): LoginViewEvent
    class FieldInvalid(@StringRes val errorStringRes: Int): LoginViewEvent
    object ResetCaptcha: LoginViewEvent
    /**
     * Pairs a captcha reset with the field error to show.
     */
    class ResetCaptchaWithError(val error: FieldInvalid): LoginViewEvent
}
