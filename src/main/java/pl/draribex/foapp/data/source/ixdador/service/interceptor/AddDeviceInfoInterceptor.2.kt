/*
 * Rebuilds each outgoing request with its existing headers plus two device headers, an identifier
 * and a description, both read from the repo on every call.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

class AddDeviceInfoInterceptor(
    private val infoProvider: AndroidDeviceInfoRepo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = Headers.Builder()
            .addAll(chain.request().headers)
            .apply {
                val deviceInfo = infoProvider.deviceInfo
                // add appends, so a request that already carries either name ends up with two
                // values for it.
                add("API-DeviceUid", infoProvider.deviceId)
                add("API-DeviceInfo", deviceInfo)
            }.build()

        val request = chain.request()
            .newBuilder()
            .headers(headers)
            .build()

        return chain.proceed(request)
    }
}
