/*
 * Declares a single show() call for implementers to display an offline view.
 */
package pl.draribex.foapp.view.mobile.gui.navigation

interface ShowOfflineViewDelegate {

    fun show()
}
