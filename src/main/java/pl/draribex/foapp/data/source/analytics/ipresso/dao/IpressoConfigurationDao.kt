package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.content.Context
import android.content.SharedPreferences
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

/**
 * The iPresso configuration the API info gives (customer and application id, the authorization
 * and reporting endpoints) and the push token, kept in shared preferences.
 */
class IpressoConfigurationDao(private val ctx: Context) {

  private val prefs: SharedPreferences by lazy {
    ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
  }

  fun setCredentials(apiInfo: ApiInfo) {
    prefs.edit()
      .putString(CUSTOMER_ID, apiInfo.ipressoConfiguration.idCustomer)
      .putString(APPLICATION_ID, apiInfo.ipressoConfiguration.appId)
      .putString(AUTHORIZATION_URL, apiInfo.reportingInfo.authorizationUrl)
      .putString(REPORTING_URL, apiInfo.reportingInfo.url)
      .commit()
  }

  fun getCustomerId(): String = prefs.getString(CUSTOMER_ID, "") ?: ""

  fun getApplicationId(): String = prefs.getString(APPLICATION_ID, "") ?: ""

  fun getPushToken(): String = prefs.getString(PUSH_TOKEN, "") ?: ""

  fun setPushToken(token: String) {
    prefs.edit().putString(PUSH_TOKEN, token).commit()
  }

  fun getAuthorizationUrl(): String? = prefs.getString(AUTHORIZATION_URL, null)

  fun getReportingUrl(): String? = prefs.getString(REPORTING_URL, null)

  companion object {
    private const val SHARED_PREF_NAME = "ipresso_configuration"
    private const val CUSTOMER_ID = "customer_id"
    private const val APPLICATION_ID = "application_id"
    private const val PUSH_TOKEN = "push_token"
    private const val AUTHORIZATION_URL = "authorization_url"
    private const val REPORTING_URL = "reporting_url"
  }
}
