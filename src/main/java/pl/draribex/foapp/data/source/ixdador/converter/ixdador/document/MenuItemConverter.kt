/*
 * Converts remote menu item pojos into MenuItem domain objects and marks each one as a remote
 * item. A single item with no order number gets -1. List conversion fills missing order numbers by
 * counting on from the last known one, so the order of the input list changes the result.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType

import timber.log.Timber

object MenuItemConverter : Converter<Nothing, MenuItemPojo, MenuItem> {
    override fun pojoToDomain(pojo: MenuItemPojo): MenuItem {
        return pojoToDomain(pojo, -1)
    }

    /**
     * Missing booleans default to false except isEnabled, which defaults to true.
     * excludedFromPlatforms is split on commas without trimming, and null gives an empty list.
     */
    private fun pojoToDomain(pojo: MenuItemPojo, defaultOrder: Int): MenuItem {
        return MenuItem(
            id = pojo.id ?: 0,
            orderNumber = pojo.orderNumber ?: defaultOrder,
            isEnabled = pojo.isEnabled ?: true,
            displayType = when (pojo.displayType) {
                MenuItemDisplayTypePojo.HEADER -> MenuItemType.HEADER
                MenuItemDisplayTypePojo.STATIC -> MenuItemType.STATIC
                MenuItemDisplayTypePojo.REDIRECT -> MenuItemType.REDIRECT
                // A missing display type, NOT_KNOWN and NOT_DEFINED are each logged as an error
                // and mapped to NOT_KNOWN.
                null -> {
                    Timber.e("There is not known enum value")
                    MenuItemType.NOT_KNOWN
                }
                MenuItemDisplayTypePojo.NOT_KNOWN, MenuItemDisplayTypePojo.NOT_DEFINED -> {
                    Timber.e("There is not known enum value")
                    MenuItemType.NOT_KNOWN
                }
            },
            name = pojo.name ?: "",
            url = pojo.url?.let { DeeplinkConverter.pojoToDomain(it) } ?: Deeplink.Unknown,
            iconUrl = pojo.iconUrl.orEmpty(),
            excludedFromPlatforms = pojo.excludedFromPlatforms?.split(',').orEmpty(),
            isRemoteItem = true,
            isOfflineModeRequired = pojo.isOfflineModeRequired ?: false,
            isOnlineModeRequired = pojo.isOnlineModeRequired ?: false,
            isLoginRequired = pojo.isLoginRequired ?: false,
            isLogoutRequired = pojo.isLogoutRequired ?: false,
            isStbRequired = pojo.isStbRequired ?: false,
            isOpenMarketRequired = pojo.isOpenMarketRequired ?: false
        )
    }

    /**
     * acc holds the last order number seen, and each null order takes acc + 1 and advances it. For
     * input orders 5, null, null, 2, null the results are 5, 6, 7, 2, 3.
     */
    override fun pojoListToDomainList(list: List<MenuItemPojo>): List<MenuItem> {
        var acc = 0
        return list.map {
            pojoToDomain(it, it.orderNumber?.also { order -> acc = order } ?: ++acc)
        }
    }
}
