/*
 * Function object that keeps a Product and, when invoked with a cell, binds that Product into the
 * cell via expressionBindViewHolder.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell

internal class MultiTypeAdapterOnBindViewHolderClosure7x1(private val item: Product) : (BaseViewAsyncCell<Product>) -> Unit {
    override fun invoke(viewAsyncCell: BaseViewAsyncCell<Product>) {
        viewAsyncCell.expressionBindViewHolder(item)
    }
}
