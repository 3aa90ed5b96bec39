/*
 * Renderable item carrying a selection flag that selectable renderers apply.
 */
package pl.draribex.foapp.apputils.recyclerview

interface SelectableListItem : RenderableListItem {
    val isSelected: Boolean
}
