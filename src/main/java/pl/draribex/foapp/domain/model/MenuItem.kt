/*
 * Describes one menu entry: display type, deeplink target, optional icon and requirement flags,
 * with most flags defaulting to false; construction throws IllegalArgumentException when an
 * exclusive pair is both true.
 */
package pl.draribex.foapp.domain.model

data class MenuItem(
    val id: Int,
    val orderNumber: Int,
    val isEnabled: Boolean = true,
    val displayType: MenuItemType,
    val name: String,
    val url: Deeplink,
    val iconUrl: String?,
    val excludedFromPlatforms: List<String> = emptyList(),
    val isRemoteItem: Boolean,
    val isOfflineModeRequired: Boolean = false,
    val isOnlineModeRequired: Boolean = false,
    val isLoginRequired: Boolean = false,
    val isLogoutRequired: Boolean = false,
    val isStbRequired: Boolean = false,
    val isOpenMarketRequired: Boolean = false
) {
    /**
     * Each pair is exclusive: isLoginRequired=true with isLogoutRequired=true throws; any other
     * combination passes.
     */
    init {
        require(!(isOfflineModeRequired && isOnlineModeRequired)) { "isOfflineModeRequired and isOnlineModeRequired must not be same time true" }
        require(!(isLoginRequired && isLogoutRequired)) { "isLoginRequired and isLogoutRequired must not be same time true" }
        require(!(isStbRequired && isOpenMarketRequired)) { "isStbRequired and isOpenMarketRequired must not be same time true" }
    }
}
