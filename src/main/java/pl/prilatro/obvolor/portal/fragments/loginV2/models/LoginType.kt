/*
 * Only the exact string "SSO" maps to SSO. Null or any other value gives DEFAULT.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

enum class LoginType {
    SSO, DEFAULT;

    companion object {
        fun createLoginType(type: String?) = if (type == "SSO") {
            SSO
        } else {
            DEFAULT
        }
    }
}
