/*
 * Holds a sport category as an IxdaDorItem, carrying its child elements, images, layout, an
 * optional level and an optional parent Category. since, till and categoryTypeDestination are not
 * constructor parameters but fixed values, so every instance reports the same time window and an
 * empty destination.
 */
package pl.draribex.foapp.domain.model.category

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

data class CategorySport(override val id: Int,
                         override val title: String,
                         override var type: IxdaDorItem.Type,
                         override val categoryType: String,
                         val description: String,
                         val imageMainUrl: String,
                         val imageMiniUrl: String,
                         val squareMainUrl: String,
                         val squareMiniUrl: String,
                         val slug: String,
                         val level: CategorySportLevel?,
                         val label: String,
                         val externalUid: String,
                         val name: String,
                         val itemType: String,
                         val kids: Boolean,
                         val key: String,
                         val elements: List<IxdaDorItem>,
                         val isCatalog: Boolean,
                         val isAutoplay: Boolean,
                         val layout: Section.LayoutType,
                         val mainCategory: Category?) : IxdaDorItem {
    /**
     * Being declared in the body, these three properties are left out of the data class's equals,
     * hashCode, toString and copy.
     */
    override val since: ZonedDateTime = ZonedDateTimeMIN
    override val till: ZonedDateTime = ZonedDateTimeMAX
    override val categoryTypeDestination: String = ""
}
