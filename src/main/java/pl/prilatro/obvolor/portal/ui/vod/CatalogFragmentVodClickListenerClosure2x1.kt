/*
 * Adapts an ActionHelper into a plain product callback, forwarding each clicked Product to its
 * onClicked.
 */
package pl.prilatro.obvolor.portal.ui.vod

import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.utils.ActionHelper

internal class CatalogFragmentVodClickListenerClosure2x1(private val actionHelper: ActionHelper): (Product) -> Unit {
    override fun invoke(product: Product) {
        actionHelper.onClicked(product)
    }
}
