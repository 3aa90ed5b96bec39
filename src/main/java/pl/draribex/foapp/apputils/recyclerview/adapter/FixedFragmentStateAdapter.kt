/*
 * Hooks RecyclerView's recycle callback so that each recycled page container that is a FrameLayout
 * loses its child views and is measured again. The hook is only in place while the adapter is
 * attached.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class FixedFragmentStateAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(activity: FragmentActivity) : super(activity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This replaces any recycler listener already set on the RecyclerView.
        recyclerView.setRecyclerListener(this::onVHRecycled)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared before super so the RecyclerView no longer calls back into this adapter once it
        // is detached.
        recyclerView.setRecyclerListener(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    protected open fun onVHRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView as? FrameLayout)?.let { container ->
            container.removeAllViews()
            // Zero encodes an UNSPECIFIED measure spec with size 0 for both width and height.
            container.measure(0, 0)
        }
    }
}
