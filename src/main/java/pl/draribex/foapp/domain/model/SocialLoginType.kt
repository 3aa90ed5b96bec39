/*
 * Maps each social login provider to the fixed uppercase string held in type.
 */
package pl.draribex.foapp.domain.model

enum class SocialLoginType(val type: String) {
    Facebook("FACEBOOK"),
    Google("GOOGLE")
}
