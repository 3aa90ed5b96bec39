/*
 * Finds the SportCategoryType whose value equals this level's name and returns that constant's
 * name. A null receiver or no match gives category_detail_sport.
 */
package pl.prilatro.obvolor.portal.utils

import pl.draribex.foapp.domain.model.category.CategorySportLevel
import pl.draribex.foapp.view.mobile.gui.views.sports.models.SportCategoryType

fun CategorySportLevel?.toSectionLabel(): String {
    val title = SportCategoryType.values()
        .firstOrNull { it.value == this?.name }
        ?.name
        ?: SportCategoryType.category_detail_sport.name
    return title
}
