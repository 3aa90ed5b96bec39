/*
 * Holds the row's trackName TextView, found once when the holder is created.
 */
package com.ixdador.player.ui.view

import android.view.View
import android.widget.TextView
import com.ixdador.player.lib.R

internal class TrackFormatViewHolder(itemView: View) : BaseTrackFormatViewHolder(itemView) {

    val name: TextView = itemView.findViewById(R.id.trackName)
}
