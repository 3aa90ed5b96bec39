/*
 * Renderable item that names its view kind by an enum constant.
 */
package pl.draribex.foapp.apputils.recyclerview

interface EnumRenderableListItem<out E : Enum<@UnsafeVariance E>> : RenderableListItem {
    val enumItem: E
}
