/*
 * Returns the first badge time whose product type name equals the given string ignoring case and
 * whose badge type matches, or null.
 */
package pl.prilatro.obvolor.portal.utils.ext

import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeType

fun List<BadgeTime>.findByProductType(productType: String, badgeType: BadgeType): BadgeTime? {
    return find {
        it.productType.name.contentEquals(productType, ignoreCase = true) && it.badgeType == badgeType
    }
}
