package pl.prilatro.obvolor.portal.models

import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode

/**
 * Model for error occurred during API call
 * @param [id] human readable error identifier
 * @param [content] error code
 */
data class ApiError(val id: String, val content: String) {
    companion object {
        /**
         * Factory method - fetches error data from throwable if possible. A null or empty error code is substituted by ERROR_UNSPECIFIED api error code
         *
         * @param throwable that caused the error
         * @return [ApiError] created from given [throwable]
         */
        fun from(throwable: Throwable) = ApiException(throwable).run {
            // A missing error id becomes an empty string, so id is never null; content is never
            // empty, falling back to the ERROR_UNSPECIFIED code value.
            ApiError(
                content = if (errorCode.isNullOrEmpty()) ErrorCode.ERROR_UNSPECIFIED.value else errorCode,
                id = errorId ?: "",
            )
        }
    }
}
