/*
 * Base for ListAdapters that take a DiffUtil callback. It adds a helper that estimates the height
 * of a text block by measuring a sample 14sp TextView with two pixels of padding above and below.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters.helpers

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallBack: DiffUtil.ItemCallback<T>):
    ListAdapter<T, VH>(diffCallBack) {

    // Measures the height of one line of sample text and multiplies it by the line count
    protected fun calculateContainerSize(context: Context, linesCount: Int = 3): Int {
        val sampleTextView = TextView(context).apply {
            text = "Text"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            includeFontPadding = true
            setPadding(0, 2, 0, 2)
            // Width is capped at the screen width and height is unbounded, so measuredHeight is
            // the natural height of one line.
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
        }
        // Padding is counted once per line, so a measured line of 20 px gives 60 px for the
        // default three lines.
        return sampleTextView.measuredHeight * linesCount
    }

}
