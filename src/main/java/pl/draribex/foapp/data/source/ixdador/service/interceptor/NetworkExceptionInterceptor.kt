/*
 * Observes every response without changing it. When the status is not successful, it parses a
 * NetworkException from a size-limited copy of the body and, unless the error type is ignorable,
 * writes request and response summaries to the Crashlytics log and reports the error as non-fatal.
 * Parsing and reporting run inside runCatching, so any failure there is only logged with Timber
 * and the original response is still returned. Because the copy only peeks at the body, the caller
 * can still read the full body afterwards.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.data.exception.NetworkExceptionParser
import pl.draribex.foapp.domain.exception.NetworkException
import timber.log.Timber

class NetworkExceptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Exceptions from proceed, such as I/O failures, are outside runCatching and propagate to
        // the caller.
        val response = chain.proceed(request)

        // if exception occurs from exception parsing stage, it will be only logged and possibly
        // displayed in logcat
        runCatching {
            // Successful responses skip parsing entirely, so only error bodies are ever peeked.
            if (!response.isSuccessful) {
                // The parser gets a copy with a peeked body, so reading it here does not drain the
                // body the caller reads. A null result means nothing is reported.
                NetworkExceptionParser.getNetworkException(response.copy())?.let {
                    onNetworkException(it, request, response)
                }
            }
        }.onFailure {
            Timber.e(it)
        }

        return response
    }

    private fun onNetworkException(
        networkException: NetworkException,
        request: Request,
        response: Response,
    ) {
        // Ignored errors skip both the Crashlytics log lines and the report.
        if (canBeIgnored(networkException)) {
            return
        }

        // log request and response to Firebase
        runCatching {
            // A failure while logging is swallowed without any trace, and the report below still
            // runs.
            logRequestToCrashlytics(request)
            logResponseToCrashlytics(response, networkException)
        }

        // record non-fatal error
        networkException.report(
            message = "Error from server",
            details = "url=${request.url} error=${networkException.toShortString()}"
        )
    }

    /**
     * Only OTC_NOT_VERIFIED is ignored; every other error type is reported.
     */
    private fun canBeIgnored(networkException: NetworkException): Boolean {
        return when (networkException.errorType) {
            NetworkException.ErrorType.OTC_NOT_VERIFIED -> true
            else -> false
        }
    }

    private fun Response.copy(): Response {
        // peekBody buffers at most ERROR_BODY_LEN_READ_LIMIT bytes without consuming the original
        // stream. A 50 KB error body reaches the parser cut to its first 10240 bytes.
        val errorBody = peekBody(ERROR_BODY_LEN_READ_LIMIT)
        return newBuilder().body(errorBody).build()
    }

    /**
     * Writes a one-line summary such as Request{method=GET, url=...} to the Crashlytics log;
     * headers and body are left out.
     */
    private fun logRequestToCrashlytics(request: Request) {
        val toLog = buildString {
            append("Request{")
            append("method=").append(request.method)
            append(", ")
            append("url=").append(request.url)
            append("}")
        }

        FirebaseCrashlytics.getInstance().log(toLog)
    }

    /**
     * The url comes from response.request, the request that produced this response, and the raw
     * error type is appended on a second line.
     */
    private fun logResponseToCrashlytics(response: Response, networkException: NetworkException) {
        val toLog = buildString {
            append("Response{")
            append("code=").append(response.code)
            append(", ")
            append("message=").append(response.message)
            append(", ")
            append("url=").append(response.request.url.toString())
            append("}")
            append("\nError type: ")
            append(networkException.rawErrorType)
        }

        FirebaseCrashlytics.getInstance().log(toLog)
    }

    companion object {
        /**
         * 10 × 1024 = 10240 bytes, the most of an error body copied for parsing.
         */
        const val ERROR_BODY_LEN_READ_LIMIT = 10L * 1024L // 10kb
    }
}
