/*
 * Turns a server error body into the message used for a RentError. It first reads a top-level
 * "code" and maps known codes to localized strings. If that read fails, it takes the code of the
 * first entry in the "errors" array instead.
 */
package pl.prilatro.obvolor.portal.managers.rent

import com.google.gson.JsonParser
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R

object RentErrorMapper {

    private const val DEFAULT_MSG = "CRM_ADD_TVOD_ERROR"
    val defaultStrRes = R.string.default_error

    fun mapToRentError(errorBody: String?): RentError {
        return RentError(map(errorBody))
    }

    fun map(json: String?): String {
        // The fallback text is looked up before any parsing, so every return path below can use
        // it.
        val defaultMessage = ResProvider.getString(defaultStrRes)

        if (json == null) {
            return defaultMessage
        }
        try {
            // Throws if the body is not a JSON object or has no "code" field, and control then
            // moves to the catch branch.
            val code = JsonParser.parseString(json).asJsonObject["code"].asString

            return when (code) {
                "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS" -> "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS"
                "PAYMENT_EXISTS" -> ResProvider.getString(R.string.payment_exist_error)
                "MSISDN_PAYMENT_INVALID" -> ResProvider.getString(R.string.payment_error)
                "CRM_ADD_TVOD_ERROR" -> DEFAULT_MSG
                "GEOIP_FILTER_FAILED" -> ResProvider.getString(R.string.geoip_error)
                "SUBSCRIBER_INVALID_PIN" -> ResProvider.getString(R.string.pin_error)
                else -> defaultMessage
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A code found here is returned as it stands, without going through the mapping above,
            // so {"errors":[{"code":"PAYMENT_EXISTS"}]} gives "PAYMENT_EXISTS".
            val result = tryWithErrArray(json)

            return result ?: defaultMessage
        }
    }

    // Reads the code of the first entry in the "errors" array, or null when it is missing or unparsable
    fun tryWithErrArray(json: String): String? =
        runCatching {
            JsonParser.parseString(json).asJsonObject
                .getAsJsonArray("errors")[0]?.asJsonObject?.get("code")?.asString
        }
            .onFailure {
                it.printStackTrace()
            }
            .getOrNull()
}
