/*
 * Holds a divider row whose optional caption appears only when it has text.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.prilatro.obvolor.portal.R

class SeparatorHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val text: TextView = view.findViewById(R.id.text)

    fun setText(value: String?) {
        if (TextUtils.isEmpty(value)) {
            // Null or empty text uses GONE, so the caption takes no space and only the divider
            // remains.
            text.visibility = View.GONE
        } else {
            text.text = value
            text.visibility = View.VISIBLE
        }
    }
}
