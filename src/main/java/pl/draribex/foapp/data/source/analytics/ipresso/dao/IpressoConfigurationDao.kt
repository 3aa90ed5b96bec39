package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.content.Context
import android.content.SharedPreferences
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.prilatro.obvolor.portal.BaseUrls

/**
 * The iPresso configuration the API info gives (customer and application id) and the push token,
 * kept in shared preferences; the endpoints are on the iPresso host.
 */
class IpressoConfigurationDao(private val ctx: Context) {

  private val prefs: SharedPreferences by lazy {
    ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
  }

  fun setCredentials(apiInfo: ApiInfo) {
    prefs.edit()
      .putString(CUSTOMER_ID, apiInfo.ipressoConfiguration.idCustomer)
      .putString(APPLICATION_ID, apiInfo.ipressoConfiguration.appId)
      .commit()
  }

  fun getCustomerId(): String = prefs.getString(CUSTOMER_ID, "") ?: ""

  fun getApplicationId(): String = prefs.getString(APPLICATION_ID, "") ?: ""

  fun getPushToken(): String = prefs.getString(PUSH_TOKEN, "") ?: ""

  fun setPushToken(token: String) {
    prefs.edit().putString(PUSH_TOKEN, token).commit()
  }

  /** The host the contact calls go to. */
  fun getAuthorizationUrl(): String = BaseUrls.ipresso()

  /** The reports endpoint; the action's name is appended to it. */
  fun getReportingUrl(): String = BaseUrls.ipresso().removeSuffix("/") + "/"

  companion object {
    private const val SHARED_PREF_NAME = "ipresso_configuration"
    private const val CUSTOMER_ID = "customer_id"
    private const val APPLICATION_ID = "application_id"
    private const val PUSH_TOKEN = "push_token"
  }
}
