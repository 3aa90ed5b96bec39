/*
 * Renders a ProgressLoader row in a recycler list. layoutId tells BaseRenderer which layout to
 * inflate. bindViewHolder passes the item to the generated binding's item variable, so the
 * layout's own binding expressions draw the progress.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.progress

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.HorizontalProgressItemBinding
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader

internal class HorizontalProgressRenderer : BaseRenderer<HorizontalProgressItemBinding, ProgressLoader>() {
    override val layoutId: Int
        get() = R.layout.horizontal_progress_item

    override fun bindViewHolder(holder: BaseViewHolder<HorizontalProgressItemBinding>, item: ProgressLoader) {
        holder.binding.item = item
    }
}
