/*
 * Maps an error from a one-time-code or QR-code flow to a message string for the user.
 * getOtcErrorMessage branches on the error's class. QR and API errors are matched by the error
 * codes they contain, and network errors by their error type. Unmatched API and network errors are
 * logged and passed to the caller's onErrorUnhandled, which supplies the message. Any other
 * throwable is logged and gets the generic unknown-error string.
 */
package pl.prilatro.obvolor.portal.utils

import pl.draribex.foapp.domain.exception.NetworkException
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.exceptions.QRCodeException
import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode
import timber.log.Timber

object OtcUtils {
    fun getOtcErrorMessage(
        resourceProvider: Strings,
        error: Throwable,
        onErrorUnhandled: (Throwable) -> String,
    ): String {
        return when (error) {
            is QRCodeException -> {
                when {
                    // Checks run in order, so an error carrying both INVALID_REGION and
                    // INVALID_CODE shows the region message. Any other code, UNSPECIFIED_QR_ERROR
                    // included, falls to incorrect_qr_code.
                    error.containsErrorCode(QRExceptionCause.INVALID_REGION.value) ->
                        resourceProvider.get(R.string.subscriber_invalid_email_for_region)
                    error.containsErrorCode(QRExceptionCause.INVALID_CODE.value) ->
                        resourceProvider.get(R.string.verification_code_invalid)
                    else ->
                        resourceProvider.get(R.string.incorrect_qr_code)
                }
            }
            is ApiException -> {
                when {
                    // The first matching code wins, so the order of these checks decides the
                    // message when an error carries several codes.
                    error.containsErrorCode(ErrorCode.OTC_EXPIRED.value) -> resourceProvider.get(R.string.otc_expired)
                    error.containsErrorCode(ErrorCode.OTC_NOT_EXISTS.value) -> resourceProvider.get(R.string.otc_not_exists)
                    error.containsErrorCode(ErrorCode.OTC_TOO_LONG.value) -> resourceProvider.get(R.string.otc_too_long)
                    error.containsErrorCode(ErrorCode.OTC_TOO_SHORT.value) -> resourceProvider.get(R.string.otc_too_short)
                    error.containsErrorCode(ErrorCode.HTTP_SESSION_LIMIT_EXCEEDED.value) -> resourceProvider.get(R.string.error_http_session_limit)
                    else -> {
                        // The error is wrapped so the log marks an unhandled case while keeping
                        // the original as the cause.
                        Timber.e(IllegalStateException("Unhandled case", error))
                        onErrorUnhandled(error)
                    }
                }
            }
            is NetworkException -> {
                when (error.errorType) {
                    NetworkException.ErrorType.OTC_EXPIRED -> resourceProvider.get(R.string.otc_expired)
                    NetworkException.ErrorType.OTC_NOT_EXISTS -> resourceProvider.get(R.string.otc_not_exists)
                    NetworkException.ErrorType.OTC_TOO_LONG -> resourceProvider.get(R.string.otc_too_long)
                    NetworkException.ErrorType.OTC_TOO_SHORT -> resourceProvider.get(R.string.otc_too_short)
                    NetworkException.ErrorType.HTTP_SESSION_LIMIT_EXCEEDED -> resourceProvider.get(R.string.error_http_session_limit)
                    else -> {
                        Timber.e(IllegalStateException("Unhandled case", error))
                        onErrorUnhandled(error)
                    }
                }
            }
            else -> {
                Timber.e(error)
                resourceProvider.get(R.string.error_unknown)
            }
        }
    }

    /**
     * The string values are what containsErrorCode is given to look for.
     */
    enum class QRExceptionCause(val value: String) {
        INVALID_REGION("INVALID_REGION"),
        INVALID_CODE("INVALID_CODE"),
        UNSPECIFIED_QR_ERROR("UNSPECIFIED_QR_ERROR"),
    }
}
