package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * [BaseRendererAdapter] implementation which use resolve [RenderableListItem.javaClass] to [BaseRenderer]
 */
@Suppress("UNCHECKED_CAST")
class ClassRendererAdapter<T : RenderableListItem>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val rendererResolver: ClassRendererResolver
) : BaseRendererAdapter<T>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // View type comes from the runtime class of the item, so subclasses need their own
        // registration; the declared type is not used.
        val itemClass = getItem(position)::class.java
        // An unregistered class fails here, before any holder is created.
        return rendererResolver.getItemViewTypeByClass(itemClass)
            ?: throw IllegalArgumentException("Class not registered $itemClass")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRenderer.BaseViewHolder<ViewDataBinding> {
        // The view type passed in is the one getItemViewType returned, so a missing renderer means
        // the resolver maps types inconsistently.
        return rendererResolver.getRendererByType(viewType)
            ?.onCreateViewHolder(parent)
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")
    }

    override fun onBindViewHolder(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>, position: Int) {
        // Must run first so the holder is RESUMED, with a live lifecycle, before the renderer
        // binds data.
        super.onBindViewHolder(holder, position)
        // Looks up by the holder's own view type rather than recomputing it from the item at this
        // position.
        rendererResolver.getRendererByType(holder.viewType)
            ?.onBindViewHolder(holder, getItem(position))
            ?: throw IllegalArgumentException("Class not registered for position")

    }

    /**
     * Builder to simplify creation of [BaseRendererAdapter]
     *
     * @param T Type of collection item ([RenderableListItem])
     */
    class Builder<T : RenderableListItem> {
        private var diffCallback: DiffUtil.ItemCallback<T>? = null
        private var rendererResolverBuilder = ClassRendererResolver.Builder()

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
         * Add entry to resolve [BaseRenderer] by [RenderableListItem.javaClass] in adapter, required to initialize [BaseRendererAdapter].
         *
         * @param clazz [RenderableListItem.javaClass]
         * @param renderer item renderer which handles selected class type
         */
        @Suppress("unused")
        fun addRenderer(
            clazz: Class<*>, renderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>
        ) = apply { this.rendererResolverBuilder.registerRenderer(clazz, renderer) }

        /**
         * Creates [ClassRendererAdapter]
         *
         * @return [ClassRendererAdapter]
         * @throws IllegalArgumentException if has not initialized [diffUtilResolver]
         */
        fun build(): ClassRendererAdapter<T> {
            // The diff callback is the only required setting; with no renderers registered, build
            // still succeeds but every getItemViewType call throws.
            val diffCallback =
                diffCallback ?: throw IllegalArgumentException("Has not initialized diffCallback")
            val resolver = rendererResolverBuilder.build()
            return ClassRendererAdapter(
                diffCallback,
                resolver
            )
        }
    }
}
