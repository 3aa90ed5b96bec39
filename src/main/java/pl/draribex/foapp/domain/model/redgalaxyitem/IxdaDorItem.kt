/*
 * Declares the common contract for items: an id, a mutable Type tag, a title, a since/till time
 * range and two category strings.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime

interface IxdaDorItem {
    val id: Int
    var type: Type
    val title: String
    val since: ZonedDateTime
    val till: ZonedDateTime
    val categoryType: String
    val categoryTypeDestination: String

    /**
     * Pairs id with type, so equal ids under different types give different keys; data-class
     * equality and hashing make it usable as a map key.
     */
    data class Key(
        val id: Int,
        val type: IxdaDorItem.Type
    )

    companion object {
        const val NO_ID: Int = -123
        const val NO_ORDER_NUMBER: Int = 0
    }

    enum class Type {
        VOD, 
        DVB_LIVE,
        OTT_LIVE,
        EPISODE,
        SERIAL,
        BANNER,
        DVB_PROGRAMME,
        OTT_PROGRAMME,
        SEASON,
        SECTION,
        CLIP,
        DETAIL,
        BUNDLE,
        CATCH_UP,
        NOT_KNOWN
    }
}
