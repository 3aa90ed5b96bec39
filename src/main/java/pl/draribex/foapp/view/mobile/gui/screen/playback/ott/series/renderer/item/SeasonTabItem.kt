/*
 * Holds one season tab's data and label, and supplies the diff callback that list updates use to
 * match tabs by id and redraw them when any field changes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item

import androidx.recyclerview.widget.DiffUtil.ItemCallback

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R

data class SeasonTabItem(
    val id: Int,
    val number: Int,
    val selected: Boolean = false,
    val title: String? = null,
    val showSeasonNumber: Boolean = false
) : RenderableListItem {

    override val itemCallback: ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    fun createSeasonTitleAndNumber(): String {

        // The title wins only when it is non-empty and numbers aren't forced; for example, title
        // null and number 2 give the product_season_number string formatted with 2.
        return if (!title.isNullOrEmpty() && !showSeasonNumber) {
            title
        } else {
            ResProvider.getString(R.string.product_season_number, number)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : ItemCallback<SeasonTabItem>() {
            override fun areItemsTheSame(
                oldItem: SeasonTabItem,
                newItem: SeasonTabItem
            ): Boolean = oldItem.id == newItem.id

            // Data-class equality compares every field, so a change to selected alone redraws the
            // tab.
            override fun areContentsTheSame(oldItem: SeasonTabItem, newItem: SeasonTabItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
