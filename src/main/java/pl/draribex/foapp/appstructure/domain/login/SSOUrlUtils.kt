/*
 * Matches URIs against the portal host to detect the social login popup or an error page, and
 * reads the code and provider query parameters. Every function returns false or null for a null
 * URI.
 */
package pl.draribex.foapp.appstructure.domain.login

import android.net.Uri

object SSOUrlUtils {
    private val desiredPathSegments = listOf("popup", "social", "login")
    const val QUERY_CODE = "code"
    const val QUERY_PROVIDER = "provider"
    const val ERROR_PATH_SEGMENT = "error"

    fun isSocialLoginPopup(uri: Uri?): Boolean {
        uri ?: return false

        // The path must be exactly popup/social/login, so extra or missing segments fail. For
        // example, /popup/social/login/x returns false.
        return uri.host == Uri.parse("https://portal.example").host
                && desiredPathSegments == uri.pathSegments
    }

    fun getCode(uri: Uri?): String? = uri?.getQueryParameter(QUERY_CODE)
    fun getProvider(uri: Uri?): String? = uri?.getQueryParameter(QUERY_PROVIDER)
    fun isErrorUrl(uri: Uri?): Boolean {
        uri ?: return false

        val isCorrectHost = uri.host == Uri.parse("https://portal.example").host
        val errorPathSegment =
            uri.pathSegments?.firstOrNull()?.takeIf { it == ERROR_PATH_SEGMENT }

        return isCorrectHost && errorPathSegment != null
    }
}
