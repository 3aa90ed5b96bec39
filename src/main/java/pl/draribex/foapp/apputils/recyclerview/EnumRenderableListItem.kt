package pl.draribex.foapp.apputils.recyclerview

/**
 * The enum value selects the renderer through EnumRendererResolver.
 */
interface EnumRenderableListItem<out E : Enum<E>> : RenderableListItem {
    val enumItem: E
}
