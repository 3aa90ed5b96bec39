/*
 * Rewrites each request URL to carry the repo's platform name as a query parameter, keeping the
 * rest of the request as it was.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

/**
 * Appends the platform name as a query parameter to every request url.
 */
class AddPlatformInterceptor(
    private val repo: AndroidDeviceInfoRepo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addQueryParameter appends and encodes the value, so a request that already has a
        // platform parameter ends up with two.
        val url = chain.request().url.newBuilder()
            .addQueryParameter(PLATFORM, repo.platformName)
            .build()

        return chain.proceed(chain.request().newBuilder().url(url).build())
    }

    companion object {
        private const val PLATFORM = "platform"
    }
}
