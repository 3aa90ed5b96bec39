/*
 * Base RecyclerView adapter for lists of (String, TrackFormat) pairs, which TrackFormatDiffUtil
 * diffs whenever update submits a new list. Inflation and binding are final template methods, so
 * subclasses only supply the layout id, how a holder is built and how it is bound.
 */
package com.ixdador.player.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter

import com.ixdador.player.lib.settings.TrackFormat

abstract class AbstractTrackFormatAdapter<ViewHolder : BaseTrackFormatViewHolder> :
    ListAdapter<Pair<String, TrackFormat>, ViewHolder>(TrackFormatDiffUtil()) {

    fun update(trackList: List<Pair<String, TrackFormat>>) {
        submitList(trackList)
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindTrackFormatViewHolder(holder, position)
    }

    abstract fun bindTrackFormatViewHolder(holder: ViewHolder, position: Int)

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; viewType is ignored,
     * so every row uses the one layout from getLayoutId.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        return createViewHolder(view)
    }

    abstract fun createViewHolder(itemView: View): ViewHolder
}
