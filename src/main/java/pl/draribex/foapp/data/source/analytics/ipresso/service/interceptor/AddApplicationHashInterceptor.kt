/*
 * An OkHttp interceptor that copies each outgoing request and adds the configured application id
 * as an appId header.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao

class AddApplicationHashInterceptor(
  private val ipressoConfigurationPrefs: IpressoConfigurationDao
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {

    val appId = ipressoConfigurationPrefs.getApplicationId()

    // Rebuilds the request with the application id appended
    val builder = Headers.Builder()
    builder.addAll(chain.request().headers)
    // add appends, so if a request already has an appId header, both values are sent.
    builder.add("appId", appId)

    return chain.proceed(chain.request().newBuilder()
      .headers(builder.build())
      .build())
  }
}
