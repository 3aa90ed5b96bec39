/*
 * Holds one menu entry read from the service's JSON. Every property is nullable and defaults to
 * null, so any key the JSON omits simply stays null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to generate an adapter, which is MenuItemPojoJsonAdapter below.
 */
@JsonClass(generateAdapter = true)
data class MenuItemPojo(

	val id: Int? = null,

	val orderNumber: Int? = null,

	val isEnabled: Boolean? = null,

	val displayType: MenuItemDisplayTypePojo? = null,

	val excludedFromPlatforms: String? = null,

	val name: String? = null,

	val url: String? = null,

	val iconUrl: String? = null,

	val isLoginRequired: Boolean? = null,

	val isLogoutRequired: Boolean? = null,

	val isOnlineModeRequired: Boolean? = null,

	val isOfflineModeRequired: Boolean? = null,

	val isStbRequired: Boolean? = null,

	val isOpenMarketRequired: Boolean? = null
)
