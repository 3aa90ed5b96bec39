/*
 * Maps a NetworkException to an ErrorUiModel. toErrorMessage shows the server's HTML message for
 * upsell errors and otherwise picks a local string resource by error type. Unlisted types leave
 * both texts null. toUiModel adds the error id, the code and a type label to the texts.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import androidx.core.text.HtmlCompat
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.exception.NetworkException.ErrorType.*
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

object NetworkExceptionUiMapper : BaseExceptionUiMapper<NetworkException>() {
    override fun toUiModel(exception: NetworkException): ErrorUiModel {
        val (title, subtitle) = toErrorMessage(exception)
        return ErrorUiModel(
            title = title,
            subtitle = subtitle,
            errorId = exception.errorId,
            errorType = exception.errorType
                .takeIf { it != UNKNOWN }
                ?.toString()
                ?: exception.rawErrorType,
            errorNumber = exception.code
        )
    }

    /**
     * BUNDLE_UPSELL_UNAVAILABLE shows the server's message instead of a local resource. A null
     * message is formatted as an empty string, in the legacy mode.
     */
    override fun toErrorMessage(exception: NetworkException): Pair<Spanned?, Spanned?> = when {
        exception.errorType == BUNDLE_UPSELL_UNAVAILABLE -> {
            Pair(HtmlCompat.fromHtml(exception.errorMessage.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY), null)
        }
        else ->
            when (exception.errorType) {
                GEOIP_FILTER_FAILED,
                GEOIP_FILTER_OUTSIDE_EU_AND_EEA    -> R.string.geoip_verify_error

                SUBSCRIBER_IS_SUSPENDED -> R.string.subscriber_is_suspended_title
                SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD -> R.string.subscriber_invalid_login_or_password
                SUBSCRIBER_LOGIN_INVALID -> R.string.subscriber_login_invalid
                SUBSCRIBER_LOGIN_BLANK -> R.string.subscriber_login_blank
                SUBSCRIBER_INVALID_REGION -> R.string.subscriber_errors_subscriberInvalidRegion
                SUBSCRIBER_PASSWORD_RESET_REQUIRED -> R.string.subscriber_errors_subscriberPasswordResetRequired
                SUBSCRIBER_PASSWORD_BLANK -> R.string.subscriber_password_blank

                AUTHENTICATION_REQUIRED -> R.string.error_unauthorized
                VIDEO_NOT_EXISTS    -> R.string.error_video_not_exists
                // VIDEO_SESSION_EXPIRED reuses the session-limit string rather than a text of its
                // own.
                VIDEO_SESSION_EXPIRED       -> R.string.error_session_limit_exceeded


                COMMON_INVALID_MSISDN -> R.string.common_invalid_msisdn
                COMMON_INVALID_EMAIL -> R.string.common_invalid_email

                HTTP_SESSION_LIMIT_EXCEEDED -> R.string.error_http_session_limit

                ITEM_NOT_PAID -> R.string.upgrade_your_subscription_plan

                // ITEM_NOT_FOUND and ITEM_NOT_EXISTS deliberately share one message.
                ITEM_NOT_FOUND,
                ITEM_NOT_EXISTS -> R.string.error_item_not_exists

                ITEM_NOT_AVAILABLE -> R.string.error_item_not_available

                AGREEMENTS_NOT_ALL_ACCEPTED -> R.string.agreements_not_accepted_message

                else -> null
            }.resIdsToErrorMessage()
    }
}
