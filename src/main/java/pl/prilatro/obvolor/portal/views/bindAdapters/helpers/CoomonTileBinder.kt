/*
 * Non-empty text is set and shown; empty text only hides the view, keeping the old text.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters.helpers

import android.view.View
import android.widget.TextView

fun TextView.showIfNotEmpty(text: String) {
    if (text.isNotEmpty()) {
        setText(text)
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
