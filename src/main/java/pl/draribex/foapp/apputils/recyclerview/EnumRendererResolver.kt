/*
 * Maps enum constants to renderers through their layout ids, used as view types. The Builder
 * rejects a second registration of the same constant, though two constants may share one layoutId.
 * A renderer registered under an existing layoutId replaces the earlier one in the type map.
 */
package pl.draribex.foapp.apputils.recyclerview

import java.util.LinkedHashMap

class EnumRendererResolver<out E : Enum<@UnsafeVariance E>> private constructor(
    private val resolverMap: Map<@UnsafeVariance E, Int>,
    private val viewHolderResolverMap: Map<Int, BaseRenderer<*, *>>
) {

    /**
     * Returns null for any constant never registered.
     */
    fun getItemViewTypeByEnumItem(item: @UnsafeVariance E) = resolverMap[item]

    fun getRendererByType(type: Int): BaseRenderer<*, *>? = viewHolderResolverMap[type]

    class Builder<E : Enum<E>> {

        private val resolverMap = LinkedHashMap<E, Int>()
        private val viewHolderResolverMap = LinkedHashMap<Int, BaseRenderer<*, *>>()

        fun registerRenderer(item: E, renderer: BaseRenderer<*, *>) = apply {
            require(!resolverMap.keys.contains(item)) { "Already registered renderer for key=$item" }
            resolverMap[item] = renderer.layoutId
            viewHolderResolverMap[renderer.layoutId] = renderer
        }

        fun build() = EnumRendererResolver(resolverMap, viewHolderResolverMap)
    }
}
