/*
 * Contract for filling a tile's coming-soon TextView from a Product's badge.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters.helpers

import android.widget.TextView
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.BadgeHelper

interface CommonTileBinder {
    fun updateComingSoon(
        badgeHelper: BadgeHelper,
        data: Product,
        view: TextView
    )
}
