/*
 * Rebuilds each outgoing request with its existing headers plus an Authorization header whenever
 * the use case returns a non-null value, then proceeds with the new request.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import java.io.IOException
import o.Headers
import o.Interceptor
import o.Response
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase

/**
 * ```
 * Authorization - basic auth header, added only when a value is available
 * ```
 */
class AddBasicAuthInterceptor(
    private val getAuthorizationHeaderValue: GetAuthorizationHeaderValueUseCase
): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerBuilder = Headers.Builder()
        headerBuilder.addAll(chain.request().headers())

        // Only a null result skips the header; any non-null value, whatever its content, is passed
        // to add.
        getAuthorizationHeaderValue()?.let { value ->
            headerBuilder.add(AUTHORIZATION, value)
        }

        return chain.proceed(
            chain.request().newBuilder().headers(headerBuilder.build()).build()
        )
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
