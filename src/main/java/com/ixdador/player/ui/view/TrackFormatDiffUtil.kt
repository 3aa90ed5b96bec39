/*
 * Compares (label, TrackFormat) rows for DiffUtil, looking only at the TrackFormat.
 */
package com.ixdador.player.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.ixdador.player.lib.settings.TrackFormat

internal class TrackFormatDiffUtil : DiffUtil.ItemCallback<Pair<String, TrackFormat>>() {
    override fun areItemsTheSame(oldItem: Pair<String, TrackFormat>, newItem: Pair<String, TrackFormat>): Boolean {
        // Rows count as the same item when track ids match, and labels are ignored.
        return oldItem.second.id == newItem.second.id
    }

    override fun areContentsTheSame(oldItem: Pair<String, TrackFormat>, newItem: Pair<String, TrackFormat>): Boolean {
        // Only the selection flag counts as content, so a label-only change won't rebind.
        return oldItem.second.isSelected == newItem.second.isSelected
    }
}
