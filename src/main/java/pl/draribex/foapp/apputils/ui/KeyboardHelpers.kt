/*
 * Shows or hides the soft keyboard via the InputMethodManager from the view's context.
 */
package pl.draribex.foapp.apputils.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun showKeyboard(view: View) {
    val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun hideKeyboard(view: View) {
    val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding targets the window identified by this view's token.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
