/*
 * Sets the lang query parameter on each request from the language repo's current value,
 * upper-cased, so "pl" is sent as lang=PL. An empty value passes the request through unchanged.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.repo.LanguageRepo
import timber.log.Timber

class AddLangInterceptor(
    private val langRepo: LanguageRepo,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d("Add language interceptor: ${langRepo.currentLang}")
        return if (langRepo.currentLang.isNotEmpty()) {
            val url = chain.request()
                .url
                .newBuilder()
                .setQueryParameter("lang", langRepo.currentLang.uppercase())
                .build()
            val request = chain.request()
                .newBuilder()
                .url(url)
                .build()
            chain.proceed(request)
        } else {
            chain.proceed(chain.request())
        }
    }
}
