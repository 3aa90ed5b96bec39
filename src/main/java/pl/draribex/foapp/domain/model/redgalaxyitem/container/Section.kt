/*
 * Models a labelled row of mixed items with a layout, a deeplink and a content type, acting as a
 * container of any IxdaDorItem. Unlike Season it is a plain open class, so equality and hashing go
 * by identity unless a subclass overrides them.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * A section is open to subclassing and holds mixed items of any IxdaDorItem type. autoplay,
 * hasMoreItems and hasSortChanged default to false, while viewAllLabel has no default.
 */
open class Section(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val categoryType: String,
    override val categoryTypeDestination: String,
    val label: String,
    val items: List<IxdaDorItem>,
    val layoutType: LayoutType,
    val urlApp: Deeplink,
    val contentType: ContentType,
    val autoplay: Boolean = false,
    val hasMoreItems: Boolean = false,
    val hasSortChanged: Boolean = false,
    val viewAllLabel: String
) : ContainerItem<IxdaDorItem> {

    /**
     * Starts as SECTION but is a var, so a subclass or caller can change it after construction.
     */
    override var type: IxdaDorItem.Type = IxdaDorItem.Type.SECTION

    /**
     * NOT_DEFINED and NOT_KNOWN are distinct constants, so an equality check or when must handle
     * each separately.
     */
    enum class ContentType {
        STATIC,
        ALGORITHMIC,
        SUBSCRIBER_FAVORITE,
        SUBSCRIBER_WATCHED,
        RECOMMENDATION,
        RELATED_CLIPS,
        ADVERTISEMENT,
        APP_INTERNAL,
        NOT_DEFINED,
        NOT_KNOWN
    }

    /**
     * Any exhaustive when over this enum must be updated whenever a constant is added.
     */
    enum class LayoutType {
        BANNER,
        ONE_LINE,
        ONE_LINE_PROMOTIONAL,
        TWO_LINES,
        LIVE,
        HERO,
        LOGO,
        COLLECTION,
        BILLBOARD,
        EPG_FILTER,
        EPG_SIMPLE,
        EPG_FULL,
        LEADERBOARD,
        SCHEDULE,
        COLUMNS,
        ALPHABET_INDEXED,
        NOT_KNOWN
    }
}
