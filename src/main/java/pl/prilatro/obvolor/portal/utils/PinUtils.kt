/*
 * Turns JSON error bodies from the backend into messages for display and detects the invalid-PIN
 * error. fetchErrorMessage first reads a top-level "code". If that fails, it reads the "code" of
 * the first entry in an "errors" array. When both fail, it returns the default error string.
 * getStringForErrorName maps known codes to resource strings.
 */
package pl.prilatro.obvolor.portal.utils

import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import retrofit2.Response
import timber.log.Timber

object PinUtils {
    private const val SUBSCRIBER_INVALID_PIN = "SUBSCRIBER_INVALID_PIN"

    @JvmStatic
    fun fetchErrorMessage(errRawBody: String): String {
        return try {
            val jsonObject = JSONObject(errRawBody)
            // Invalid JSON and a missing "code" both throw JSONException. For example,
            // {"errors":[{"code":"PAYMENT_EXISTS"}]} goes to the catch and ends as
            // payment_exist_error.
            val errorId = jsonObject.getString("code")
            Timber.e(errorId)
            getStringForErrorName(errorId)
        } catch (e: JSONException) {
            e.printStackTrace()
            val errorCode = tryWithErrArray(errRawBody)
            errorCode?.let {
                return getStringForErrorName(it)
            } ?: run {
                return ResProvider.getString(R.string.default_error)
            }
        }
    }

    private fun getStringForErrorName(error: String): String {
        // The first two codes are returned as their raw names rather than as resource strings;
        // unknown codes get default_error.
        return when (error) {
            "CRM_ADD_TVOD_ERROR" -> "CRM_ADD_TVOD_ERROR"
            "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS" -> "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS"
            "MSISDN_PAYMENT_INVALID" -> ResProvider.getString(R.string.payment_error)
            "PAYMENT_EXISTS" -> ResProvider.getString(R.string.payment_exist_error)
            "GEOIP_FILTER_FAILED" -> ResProvider.getString(R.string.geoip_error)
            "SUBSCRIBER_INVALID_PIN" -> ResProvider.getString(R.string.pin_error)
            "SUBSCRIBER_PIN_BLANK" -> ResProvider.getString(R.string.subscriber_pin_blank)
            else -> ResProvider.getString(R.string.default_error)
        }
    }

    @Throws(JSONException::class)
    fun isSubscriberInvalidPinError(response: Response<ResponseBody>): Boolean {
        // A null error body gives false. Reading it with string() consumes the body.
        val errRawBody = response.errorBody()?.string()
        errRawBody?.let {
            // A body that is not JSON or has no "code" throws JSONException to the caller, as
            // declared; {"code":"SUBSCRIBER_INVALID_PIN"} gives true.
            val jsonObject = JSONObject(it)
            val errorId = jsonObject.getString("code")
            return errorId == SUBSCRIBER_INVALID_PIN
        }
        return false
    }

    /**
     * Any failure, such as a missing or empty "errors" array or a first entry that is not an
     * object, gives null, so fetchErrorMessage falls back to the default string.
     */
    private fun tryWithErrArray(errRawBody: String): String? {
        return try {
            val jsonObject = JSONObject(errRawBody)
            val errArray = jsonObject.getJSONArray("errors")
            val obj = errArray.get(0) as JSONObject
            obj.getString("code")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
