/*
 * Fills a tile's coming-soon label. The label shows in red only when BadgeHelper gives a
 * ProductBadgeUi.Soon badge and UiDataFormatter returns non-blank text for it. On every other path
 * res stays false, and the view is hidden.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters.helpers

import android.widget.TextView
import androidx.core.view.isVisible
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.fragments.utils.UiDataFormatter
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import pl.prilatro.obvolor.portal.utils.BadgeHelper

class CommonTileBinderImpl: CommonTileBinder {
    override fun updateComingSoon(
        badgeHelper: BadgeHelper,
        data: Product,
        view: TextView
    ) {
        // When false at the end, the view is hidden, so a recycled tile keeps no old label.
        var res = false
        badgeHelper.getBadgeFromProduct(data)?.let { badge ->
            val soon = badge as? ProductBadgeUi.Soon
            if (soon != null) {

                UiDataFormatter.getSoonMetaData(soon, view.resources)?.let { soonData ->

                    soonData.ifBlank { null }?.let { txt ->

                        view.setTextColor(view.resources.getColor(R.color.red, null))
                        view.showIfNotEmpty(txt)

                        res = true
                    }
                }
            }
        }

        if (!res) {
            view.isVisible = false
        }
    }
}
