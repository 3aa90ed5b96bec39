/*
 * Rebuilds each outgoing request with its existing headers plus an API-ProfileUid header when the
 * current profile uid use case yields a non-blank value, then proceeds down the chain.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import java.io.IOException
import o.Headers
import o.Interceptor
import o.Response
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase

/**
 * ```
 * API-ProfileUid - added only when a non-blank profile uid is available
 * ```
 */
class AddProfileUidInterceptor(
    private val getProfileUid: GetCurrentProfileUidUseCase
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerBuilder = Headers.Builder()
        headerBuilder.addAll(chain.request().headers())

        val profileUid = getProfileUid()
        // isNullOrBlank rejects null, empty and whitespace-only uids, and its contract smart-casts
        // profileUid to non-null for add.
        if (!profileUid.isNullOrBlank()) {
            headerBuilder.add(PROFILE_UID, profileUid)
        }

        return chain.proceed(chain.request().newBuilder().headers(headerBuilder.build()).build())
    }

    companion object {
        private const val PROFILE_UID = "API-ProfileUid"
    }
}
