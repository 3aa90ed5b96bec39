/*
 * Keeps each view holder's lifecycle in step with RecyclerView: RESUMED when bound or attached,
 * CREATED when detached from the window, and DESTROYED when recycled. Subclasses must call
 * super.onBindViewHolder before binding, so the holder is live and observers added during binding
 * see it resumed.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

@Suppress("UNCHECKED_CAST")
abstract class BaseRendererAdapter<T : RenderableListItem>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseRenderer.BaseViewHolder<ViewDataBinding>>(
        diffCallback
    ) {

    override fun onBindViewHolder(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>, position: Int) {
        // A recycled holder is left DESTROYED, and a LifecycleRegistry cannot move up from that
        // state, so a new lifecycle is made before resuming.
        if (holder.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            holder.recreateLifecycle()
        }
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewAttachedToWindow(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onViewRecycled(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
