/*
 * Maps item classes to renderers through their layout ids, which act as view types. The Builder
 * records class-to-layoutId and layoutId-to-renderer pairs in registration order, and build hands
 * both maps to the resolver for lookup by class or view type. Registering again with a class or
 * layoutId already present replaces the earlier entry.
 */
package pl.draribex.foapp.apputils.recyclerview

import java.util.LinkedHashMap

class ClassRendererResolver private constructor(
    private val classResolverMap: Map<Class<*>, Int>,
    private val viewHolderResolverMap: Map<Int, BaseRenderer<*, *>>
)
    {

    fun getItemViewTypeByClass(clazz: Class<*>) = classResolverMap[clazz]

    fun getRendererByType(type: Int): BaseRenderer<*, *>? = viewHolderResolverMap[type]

    /**
     * A class never registered yields a null view type, and so a null renderer.
     */
    fun getRendererByClass(clazz: Class<*>): BaseRenderer<*, *>? = viewHolderResolverMap[getItemViewTypeByClass(clazz)]

    class Builder{

        private val classResolverMap = LinkedHashMap<Class<*>, Int>()
        private val viewHolderResolverMap = LinkedHashMap<Int, BaseRenderer<*, *>>()

        fun registerRenderer(clazz: Class<*>, renderer: BaseRenderer<*, *>) = apply {
            classResolverMap[clazz] = renderer.layoutId
            viewHolderResolverMap[renderer.layoutId] = renderer
        }

        fun build() = ClassRendererResolver(classResolverMap, viewHolderResolverMap)
    }
}
