/*
 * Sets the tenant from the use case as a tenant query parameter on each request, fetched once per
 * call. An empty tenant leaves the URL as it was.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase

class AddTenantInterceptor(
    private val getTenant: GetTenantUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val tenant = getTenant()
        return if (tenant.isNotEmpty()) {
            val url = chain.request()
                .url
                .newBuilder()
                .setQueryParameter("tenant", tenant)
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
