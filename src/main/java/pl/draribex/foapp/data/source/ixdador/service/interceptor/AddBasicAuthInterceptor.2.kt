/*
 * Rebuilds each outgoing request with its existing headers plus an Authorization header whose
 * value is fetched from the use case on every call. A null value sends the headers through
 * unchanged.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase

class AddBasicAuthInterceptor(
    private val getAuthorizationHeaderValue: GetAuthorizationHeaderValueUseCase

) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = Headers.Builder()
            .addAll(chain.request().headers)
            .apply {
                // add appends rather than replaces, so an Authorization header already on the
                // request stays next to this one.
                getAuthorizationHeaderValue.invoke()?.let { add("Authorization", it) }
            }
            .build()
        val request = chain.request()
            .newBuilder()
            .headers(headers)
            .build()

        return chain.proceed(request)
    }
}
