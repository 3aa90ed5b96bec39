/*
 * Contract for showing and clearing error messages on a view. The resource-code and throwable-only
 * overloads both funnel into the three-argument `showGeneralError`, whose result reports whether
 * the error was handled.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import android.view.View
import pl.draribex.foapp.app.ResProvider

interface ErrorPresenter {

    fun setErrorDisplayView(view: View)

    fun showGeneralError(
        message: CharSequence? = null,
        e: Throwable? = null,
        runnable: Runnable? = null
    ): Boolean

    /**
     * The code is a string resource id, resolved through `ResProvider` before delegating.
     */
    fun showGeneralError(code: Int, e: Throwable? = null, runnable: Runnable? = null): Boolean {
        return showGeneralError(ResProvider.getString(code), e, runnable)
    }

    fun showGeneralError(e: Throwable? = null): Boolean = showGeneralError(null, e, null)

    fun clearErrors()
}
