/*
 * Rebuilds each outgoing request with its existing headers plus API-ProfileUid from the current
 * profile use case, read fresh for each request. A null or blank uid adds no header, and the
 * request otherwise proceeds as before.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase

class AddProfileUidInterceptor(
    private val getProfileUid: GetCurrentProfileUidUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = Headers.Builder()
            .addAll(chain.request().headers)
            .apply {
                val profileUid = getProfileUid()
                // isNullOrBlank also rejects whitespace-only values, so " " is never sent as a
                // uid.
                if (!profileUid.isNullOrBlank()) {
                    add("API-ProfileUid", profileUid)
                }
            }
            .build()

        val request = chain.request()
            .newBuilder()
            .headers(headers)
            .build()

        return chain.proceed(request)
    }
}
