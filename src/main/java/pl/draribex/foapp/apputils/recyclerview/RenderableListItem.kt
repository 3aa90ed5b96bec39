/*
 * List item that supplies its own DiffUtil callback for comparing items.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

interface RenderableListItem {
    val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
}
