/*
 * Tile views call productClicked with their bound product when their root is tapped.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import pl.prilatro.obvolor.portal.models.Product

interface ProductClickListener {
    fun productClicked(product: Product)
}
