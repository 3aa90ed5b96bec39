/*
 * Turns an API error into how the login screen should report it: inline error text for subscriber
 * and input validation codes, and toasts for the session-limit code, SSO failures and any
 * unmatched code. The code is parsed from the error's content, and most messages are combined with
 * the error's id through Strings.formatErrorMessage. Text comes from a caller-supplied resolver,
 * so the mapper needs no Context of its own.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.models.ApiError
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode
import pl.prilatro.obvolor.portal.utils.Strings

object ApiErrorMapper {

    /**
     * resolveString turns a string resource id into text; each branch calls it exactly once.
     */
    fun map(apiError: ApiError, resolveString: (Int) -> String): ErrorHandlingMethod {
        // Any value not matched by the listed codes falls through to the final else branch.
        val errorCode = ErrorCode.fromString(apiError.content)
        val errorId = apiError.id
        return when (errorCode) {
            ErrorCode.SUBSCRIBER_INVALID_REGION ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.subscriber_errors_subscriberInvalidRegion)
                    )
                )
            ErrorCode.SUBSCRIBER_LOGIN_BLANK ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.subscriber_login_blank)
                    )
                )
            // Unlike the other inline errors, this message is shown without the error id.
            ErrorCode.SUBSCRIBER_PASSWORD_BLANK ->
                ErrorHandlingMethod.ShowError(resolveString(R.string.subscriber_password_blank))
            ErrorCode.SUBSCRIBER_LOGIN_INVALID ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.subscriber_login_invalid)
                    )
                )
            ErrorCode.SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.subscriber_invalid_login_or_password)
                    )
                )
            ErrorCode.SUBSCRIBER_PASSWORD_RESET_REQUIRED ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.subscriber_password_reset_required)
                    )
                )
            ErrorCode.COMMON_INVALID_EMAIL ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.common_invalid_email)
                    )
                )
            ErrorCode.COMMON_INVALID_MSISDN ->
                ErrorHandlingMethod.ShowError(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.common_invalid_msisdn)
                    )
                )
            // Toasts carry the code's value as their second argument, which ShowToast stores as
            // viewName.
            ErrorCode.HTTP_SESSION_LIMIT_EXCEEDED ->
                ErrorHandlingMethod.ShowToast(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.error_http_session_limit)
                    ),
                    ErrorCode.HTTP_SESSION_LIMIT_EXCEEDED.value
                )
            // SSO failures show the generic unknown-error text without the id. The else branch
            // after this one gives every other code the no-network text with the id, tagged with
            // ERROR_UNSPECIFIED's value.
            ErrorCode.SSO_LOGIN_ERROR ->
                ErrorHandlingMethod.ShowToast(
                    resolveString(R.string.error_unknown),
                    ErrorCode.SSO_LOGIN_ERROR.value
                )
            else ->
                ErrorHandlingMethod.ShowToast(
                    Strings.formatErrorMessage(
                        errorId,
                        resolveString(R.string.error_no_network)
                    ),
                    ErrorCode.ERROR_UNSPECIFIED.value
                )
        }
    }
}
