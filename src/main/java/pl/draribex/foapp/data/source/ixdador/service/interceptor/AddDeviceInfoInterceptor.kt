/*
 * Adds two device headers, an identifier and a description, both read from the device info repo,
 * to every outgoing request before passing it down the chain.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import java.io.IOException
import o.Headers
import o.Interceptor
import o.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

/**
 * ``` API-DeviceUid - device identifier,
 * API-DeviceInfo - device description
 * ```
 */
class AddDeviceInfoInterceptor (private val infoProvider: AndroidDeviceInfoRepo) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headerBuilder = Headers.Builder()
        headerBuilder.addAll(chain.request().headers())
        val deviceInfo = infoProvider.getDeviceInfo()
        // Unlike the other interceptors, neither value is checked before being added, so both
        // headers go on every request, identifier first.
        headerBuilder
            .add(UDID, infoProvider.getDeviceId())
            .add(INFO, deviceInfo)

        return chain.proceed(chain.request().newBuilder().headers(headerBuilder.build()).build())
    }

    companion object {

        private const val UDID = "API-DeviceUid"

        private const val INFO = "API-DeviceInfo"
    }
}
