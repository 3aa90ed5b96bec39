/*
 * Holds the credentials for a login request, either a login and password or an external token,
 * with rememberMe defaulting to true. Each companion factory fills one of those two shapes and
 * leaves the other shape's fields null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestBody(
    val login: String? = null,
    val password: String? = null,
    val externalToken: String? = null,
    val rememberMe: Boolean = true
) {
    companion object {
        internal fun fromStandardInput(login: String, password: String, rememberMe: Boolean = true) =
            LoginRequestBody(
                login = login,
                password = password,
                rememberMe = rememberMe
            )

        internal fun fromExternalToken(token: String, rememberMe: Boolean = true) = LoginRequestBody(
            externalToken = token,
            rememberMe = rememberMe
        )
    }
}
