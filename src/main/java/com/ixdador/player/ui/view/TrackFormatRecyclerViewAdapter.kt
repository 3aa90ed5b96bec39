/*
 * Binds (label, TrackFormat) rows into settings_list_item views. Each row's text shows the label,
 * its selected state follows the track, and a click hands the TrackFormat to clickItem. Custom
 * text colors are applied only when both colors below are set.
 */
package com.ixdador.player.ui.view

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import com.ixdador.player.lib.R
import com.ixdador.player.lib.settings.TrackFormat

internal class TrackFormatRecyclerViewAdapter(val clickItem: (TrackFormat) -> Unit)
    : AbstractTrackFormatAdapter<TrackFormatViewHolder>() {

    /**
     * Both must be non-null for tinting, and only rows bound afterwards pick them up.
     */
    internal var inactiveColor: Int? = null
    internal var activeColor: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.settings_list_item
    }

    override fun bindTrackFormatViewHolder(holder: TrackFormatViewHolder, position: Int) {
        val (name, trackFormat) = getItem(position)
        with(holder.name) {
            setText(name)
            // Drives the state_selected entry of the color list below.
            isSelected = trackFormat.isSelected
            setOnClickListener { clickItem(trackFormat) }

            if (inactiveColor != null && activeColor != null) {
                setTextColor(createTrackSelectorColors(inactiveColor!!, activeColor!!))
            }
        }
    }

    override fun createViewHolder(itemView: View): TrackFormatViewHolder {
        return TrackFormatViewHolder(itemView)
    }

    private fun createTrackSelectorColors(@ColorInt defaultColor: Int, @ColorInt activeColor: Int): ColorStateList {
        // States are matched in order and the first match wins: selected or pressed gives
        // activeColor, and the empty set matches everything else, giving defaultColor.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
        )

        val colors = intArrayOf(
                activeColor,
                activeColor,
                defaultColor
        )

        return ColorStateList(states, colors)
    }
}
