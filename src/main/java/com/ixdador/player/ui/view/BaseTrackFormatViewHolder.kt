/*
 * Open ViewHolder base that bounds the adapter's generic holder type.
 */
package com.ixdador.player.ui.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseTrackFormatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
