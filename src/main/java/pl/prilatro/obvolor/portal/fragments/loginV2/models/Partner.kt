/*
 * Describes a login partner: names, label, icon URL and login type.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2.models

data class Partner(
    val name: String,
    val label: String,
    val iconUrl: String,
    val type: LoginType,
    val urlName: String,
)
