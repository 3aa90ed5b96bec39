/*
 * Contract for catalogue items that carry an id, a title, a kind from Type, and a since–till
 * window in ZonedDateTime.
 */
package pl.galverex.mobile.amb.domain.model.product

import org.threeten.bp.ZonedDateTime

interface IxdaDorItem {

    val id: Int
    val title: String
    val type: Type
    val since: ZonedDateTime
    val till: ZonedDateTime

    enum class Type {
        VOD,
        SERIAL,
        SEASON,
        EPISODE,
        DVB_LIVE,
        OTT_LIVE,
        DVB_PROGRAMME,
        OTT_PROGRAMME,
        BANNER,
        CLIP,
        SECTION,
        CATEGORY,
        BUNDLE,
        MORE,
        NOT_KNOWN
    }

    /**
     * Pairs id with type, so equal ids of different kinds form distinct keys.
     */
    data class Key(val id: Int, val type: Type)

    companion object {
        const val NO_ID = -123
    }
}
