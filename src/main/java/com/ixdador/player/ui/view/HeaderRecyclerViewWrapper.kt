/*
 * Compound LinearLayout that inflates a layout containing a header TextView and a RecyclerView
 * into itself, then exposes both views as properties. Kotlin runs the init block and the property
 * initializers in declaration order for every constructor, so all four constructors get the same
 * inflation followed by the same lookups.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdador.player.lib.R

internal class HeaderRecyclerViewWrapper : LinearLayout {
    // The layout must be inflated before the views below are looked up.
    init {
        // With a non-null root, inflate attaches the layout to this view, so the header and list
        // become children of the wrapper.
        inflate(context, R.layout.header_recycler_view, this)
    }

    val header: TextView = findViewById(R.id.header)
    val recyclerView: RecyclerView = findViewById(R.id.headerRecyclerView)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Only the header text colour changes; the RecyclerView is left as it is.
     */
    internal fun setHeaderColor(color: Int): Unit = header.setTextColor(color)
}
