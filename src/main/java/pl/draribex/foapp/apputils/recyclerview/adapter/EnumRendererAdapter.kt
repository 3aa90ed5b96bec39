package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.EnumRendererResolver
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * [BaseRendererAdapter] implementation which use [RenderableListItem], [E] to resolve [BaseRenderer]
 *
 * @param rendererResolver resolver which holds ([BaseRenderer], [E]) entries resolver
 * @param defaultRenderer item renderer used when [rendererResolver] not contains entry for type
 * (if null crash will be thrown if renderer not found)
 */
@Suppress("UNCHECKED_CAST")
class EnumRendererAdapter<E : Enum<E>, T: EnumRenderableListItem<E> >(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val rendererResolver: EnumRendererResolver<E>,
    private var defaultRenderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>? = null
) : BaseRendererAdapter<T>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Only the enum value decides the view type; items of different classes sharing a value
        // share a renderer.
        val item = getItem(position).enumItem
        // When the value is unregistered, the default renderer's layoutId serves as its view type,
        // so all unregistered values share one view type.
        return rendererResolver.getItemViewTypeByEnumItem(item) ?:
            defaultRenderer?.layoutId
            ?: throw IllegalArgumentException("Enum item not registered $item and nor default renderer set")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRenderer.BaseViewHolder<ViewDataBinding> {
        // A view type not found in the resolver is taken to be the default layoutId; any unknown
        // type falls through to the default renderer when one is set.
        return rendererResolver.getRendererByType(viewType)
            ?.onCreateViewHolder(parent)
            ?: defaultRenderer?.onCreateViewHolder(parent)
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")
    }

    override fun onBindViewHolder(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>, position: Int) {
        // Must run first so the holder lifecycle is recreated and RESUMED before binding.
        super.onBindViewHolder(holder, position)

        // Same fallback order as creation: resolver first, then default, so a holder made by the
        // default renderer is bound by it too.
        rendererResolver.getRendererByType(holder.viewType)
            ?.onBindViewHolder(holder, getItem(position))
            ?: defaultRenderer?.onBindViewHolder(holder, getItem(position))
            ?: throw IllegalArgumentException("Class not registered for position")
    }

    /**
     * Builder to simplify creation of [BaseRendererAdapter]
     *
     * @param T Type of collection item ([RenderableListItem])
     */
    class Builder<E: Enum<E>, T : EnumRenderableListItem<E>> {
        private var diffCallback: DiffUtil.ItemCallback<T>? = null
        /**
         * Stays null unless addDefaultRenderer is called; then unregistered enum values throw.
         */
        private var defaultRenderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>? = null
        private var rendererResolverBuilder = EnumRendererResolver.Builder<E>()

        /**
         * Sets [DiffUtil.ItemCallback], required to initialize [BaseRendererAdapter].
         *
         * @param diffCallback item callback implementation
         */
        @Suppress("unused")
        fun diffUtilResolver(
            diffCallback: DiffUtil.ItemCallback<T>
        ) = apply { this.diffCallback = diffCallback }

        /**
         * Add entry to resolve [BaseRenderer] by [E] in adapter, required to initialize [BaseRendererAdapter].
         *
         * @param item [E]
         * @param renderer item renderer which handles selected enum type
         */
        @Suppress("unused")
        fun addRenderer(
            item: E,
            renderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>
        ) = apply { this.rendererResolverBuilder.registerRenderer(item, renderer) }

        /**
         * Set default [BaseRenderer] when [EnumRendererResolver] not contains entry for selected type
         *
         * @param renderer item renderer which handles selected enum type
         */
        fun addDefaultRenderer(renderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>) =
            apply { this.defaultRenderer = renderer }

        /**
         * Creates [EnumRendererAdapter]
         *
         * @return [EnumRendererAdapter]
         * @throws IllegalArgumentException if has not initialized [diffUtilResolver]
         */
        fun build(): EnumRendererAdapter<E, T> {
            val diffCallback =
                diffCallback ?: throw IllegalArgumentException("Has not initialized diffCallback")
            // Each build creates a new resolver from the entries added so far.
            val resolver = rendererResolverBuilder.build()
            return EnumRendererAdapter(diffCallback, resolver, defaultRenderer)
        }
    }
}
