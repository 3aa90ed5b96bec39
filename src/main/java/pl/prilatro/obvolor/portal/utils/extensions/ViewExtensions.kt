/*
 * Helpers that look up a view's fragment manager and move a spinner to a given option.
 */
package pl.prilatro.obvolor.portal.utils.extensions

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun View.getFragmentManager(): FragmentManager? {
    // Returns null when the view's context is not itself a FragmentActivity.
    return (context as? FragmentActivity)?.supportFragmentManager
}

fun <T> Spinner.setSelectedOptionIfExist(option: T?, options: List<T>) {
    if (option == null) {
        return
    }
    val index = options.indexOf(option)
    // Skips options missing from the list and does not re-select the current one.
    if (index != AdapterView.INVALID_POSITION && selectedItemPosition != index) {
        setSelection(index, false)
    }
}
