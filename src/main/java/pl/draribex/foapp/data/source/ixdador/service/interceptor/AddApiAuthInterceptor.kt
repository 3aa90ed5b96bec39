/*
 * Rebuilds each outgoing request with its existing headers plus an API-Authentication header when
 * the token use case returns a non-empty value, then passes it on down the chain.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import android.text.TextUtils
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase

/**
 * ```
 * API-Authentication - API auth token, added only when a token is available
 * ```
 */
class AddApiAuthInterceptor (private val getAuthToken: GetAuthTokenSyncUseCase) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerBuilder = Headers.Builder()
        headerBuilder.addAll(chain.request().headers)

        val apiAuthToken = getAuthToken.invoke()
        // isEmpty is true for null and for zero length, so the !! below cannot throw; a
        // whitespace-only token is still added.
        if (!TextUtils.isEmpty(apiAuthToken)) {
            headerBuilder.add(AUTHENTICATION, apiAuthToken!!)
        }

        return chain.proceed(chain.request().newBuilder().headers(headerBuilder.build()).build())
    }

    companion object {

        const val AUTHENTICATION = "API-Authentication"
    }
}
