/*
 * Inflates a data-binding layout per renderer and binds list items through it. onCreateViewHolder
 * inflates layoutId, runs the subclass hook on the fresh binding and wraps it in a holder tagged
 * with layoutId. onBindViewHolder casts the holder and item to this renderer's types, calls
 * bindViewHolder, then flushes bindings. Each holder is also a lifecycle owner whose lifecycle can
 * be swapped out.
 */
package pl.draribex.foapp.apputils.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseRenderer<B : ViewDataBinding, I : RenderableListItem>{

    abstract fun bindViewHolder(holder: BaseViewHolder<B>, item: I)

    /**
     * The layout is inflated without attaching to parent, since RecyclerView attaches holder views
     * itself.
     */
    fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ViewDataBinding>  =
        DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context), layoutId, parent, false)
            .also { onCreateViewHolderCallback(it)}
            .let { BaseViewHolder(it, layoutId) }

    open fun onCreateViewHolderCallback(binding: B) {}

    abstract val layoutId: Int

    fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, onBindItem: RenderableListItem) {
        holder ?: throw RuntimeException("BaseViewHolder required in BaseRenderer")
        // The caller must pass a holder and item belonging to this renderer;
        // executePendingBindings applies the binding changes immediately rather than on the next
        // frame.
        holder.also { bindViewHolder(it as BaseViewHolder<B>, onBindItem as I) }.binding.executePendingBindings()
    }

    class BaseViewHolder<B: ViewDataBinding>(val binding: B, val viewType: Int): RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        internal var lifecycleRegistry: LifecycleRegistry = newLifecycle(Lifecycle.State.CREATED)

        override fun getLifecycle(): Lifecycle = lifecycleRegistry

        fun recreateLifecycle(state: Lifecycle.State = Lifecycle.State.CREATED) {
            // Moving the old registry to DESTROYED lets its observers stop before a fresh one
            // replaces it.
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            lifecycleRegistry = newLifecycle(state)
        }

        private fun newLifecycle(state: Lifecycle.State) = LifecycleRegistry(this).apply {
            currentState = state
        }
    }
}
