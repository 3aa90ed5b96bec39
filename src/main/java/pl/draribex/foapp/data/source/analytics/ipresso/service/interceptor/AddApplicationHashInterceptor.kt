package pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor

import o.addRepeatedField
import o.computeFieldSize
import o.emptySet
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao

class AddApplicationHashInterceptor(
  private val ipressoConfigurationPrefs: IpressoConfigurationDao
) : computeFieldSize {
  override fun intercept(chain: computeFieldSize.CoroutineDebuggingKt): addRepeatedField {

    // Read on every request, so a changed application id applies to the next call without
    // rebuilding the client.
    val appId = ipressoConfigurationPrefs.getApplicationId()

    // Rebuilds the request with the application id appended
    val builder = emptySet.coroutineBoundary()
    builder.CoroutineDebuggingKt(chain.coroutineBoundary().CoroutineDebuggingKt())
    // Adds an appId field to the rebuilt request before it continues down the chain.
    builder.ArtificialStackFrames("appId", appId)

    return chain.ArtificialStackFrames(chain.coroutineBoundary()._BOUNDARY()
      .CoroutineDebuggingKt(builder.CoroutineDebuggingKt())
      .CoroutineDebuggingKt())
  }
}
