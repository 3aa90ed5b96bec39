/*
 * Binds a season tab row to its data-binding item and selected state, and a click on the root
 * passes the bound item to click.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SeasonItemTabBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

class SeasonTabItemRenderer(
    private val click: (SeasonTabItem) -> Unit
) : BaseRenderer<SeasonItemTabBinding, SeasonTabItem>() {
    override fun bindViewHolder(holder: BaseViewHolder<SeasonItemTabBinding>, item: SeasonTabItem) {
        holder.binding.item = item
        holder.binding.root.isSelected = item.selected
        // The listener is replaced on each bind, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { click(item) }
    }

    override val layoutId: Int get() = R.layout.season_item_tab
}
