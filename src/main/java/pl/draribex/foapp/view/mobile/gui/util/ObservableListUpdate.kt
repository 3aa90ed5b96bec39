/*
 * Listeners see two changes, a removal of everything and then one insertion; an empty list just
 * clears it.
 */
package pl.draribex.foapp.view.mobile.gui.util

import androidx.databinding.ObservableArrayList

/** Replaces the list's content with [items], so bound views show exactly these items. */
fun <T> ObservableArrayList<T>.update(items: List<T>) {
    clear()
    addAll(items)
}
