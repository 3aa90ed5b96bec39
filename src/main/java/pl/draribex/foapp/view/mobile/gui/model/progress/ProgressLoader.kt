/*
 * Renders a progress loader as a list item and supplies one shared diff callback that reports no
 * two loaders as the same.
 */
package pl.draribex.foapp.view.mobile.gui.model.progress

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * Internal class for rendering progress loader.
 */
internal class ProgressLoader: RenderableListItem {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressLoader>() {
            // Returning false means DiffUtil never matches an old loader to a new one, so each
            // list update replaces the loader.
            override fun areItemsTheSame(oldItem: ProgressLoader, newItem: ProgressLoader): Boolean = false
            override fun areContentsTheSame(oldItem: ProgressLoader, newItem: ProgressLoader): Boolean = false
        }
    }

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK
}
