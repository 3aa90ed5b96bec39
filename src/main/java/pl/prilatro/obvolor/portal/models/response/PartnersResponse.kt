/*
 * Holds one partner entry; each field may be absent and defaults to null.
 */
package pl.prilatro.obvolor.portal.models.response

data class PartnersResponse(
    val name: String? = null,
    val label: String? = null,
    val icon: String? = null,
    val loginType: String? = null,
    val urlName: String? = null
)
