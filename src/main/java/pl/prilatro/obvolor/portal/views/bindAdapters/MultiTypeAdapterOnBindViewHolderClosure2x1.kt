/*
 * Wraps an item view and a Product as a one-argument function that, when invoked, binds the
 * Product through that view's expressionBindViewHolder.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters

import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.views.bindAdapters.helpers.BaseViewAsyncCell

internal class MultiTypeAdapterOnBindViewHolderClosure2x1(private val view: EpgProgramItemView, private val item: Product) : (BaseViewAsyncCell<EpgProgram>) -> Unit {
    override fun invoke(viewAsyncCell: BaseViewAsyncCell<EpgProgram>) {
        view.expressionBindViewHolder(item)
    }
}
