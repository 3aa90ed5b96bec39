/*
 * Shows errors that `BaseErrorPresenter` did not handle as an indefinite `Snackbar` attached to a
 * view. That view must be supplied through `setErrorDisplayView` first. Only one snackbar is
 * tracked, and each new error dismisses the previous one. With a runnable, the action retries and
 * tapping the snackbar body dismisses it. Without one, the action only dismisses.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider
import timber.log.Timber

class SnackbarErrorPresenter : BaseErrorPresenter() {

    private var snackbar: Snackbar? = null
    /**
     * Held weakly so this presenter does not keep a discarded view from being garbage collected.
     */
    private var errorDisplayViewRef = WeakReference<View>(null)

    override fun setErrorDisplayView(view: View) {
        errorDisplayViewRef = WeakReference(view)
    }

    override fun showGeneralError(
        message: CharSequence?,
        e: Throwable?,
        runnable: Runnable?
    ): Boolean {

        // True here means the base class already showed the offline view, so no snackbar is made.
        if (super.showGeneralError(message, e, runnable)) {
            return true
        }
        val errorMessage = ErrorTextProvider[e, message].singleLineMessageWithPostfixInfo
        Timber.w("showGeneralError(): $errorMessage")
        val errorDisplayView = errorDisplayViewRef.get()
        if (errorDisplayView == null) {
            Timber.e("Cannot display error - errorDisplayView == null")
            // The error is only logged when no view was set or it has been collected.
            return false
        }

        try {
            snackbar?.dismiss()
            snackbar = Snackbar.make(errorDisplayView, errorMessage, Snackbar.LENGTH_INDEFINITE)
            if (runnable != null) {
                snackbar?.setAction(ResProvider.getString(R.string.try_again)) {
                    runnable.run()
                }
                snackbar?.view?.setOnClickListener {
                    snackbar?.dismiss()
                }
            } else {
                snackbar?.setAction(R.string.dismiss) {
                    snackbar?.dismiss()
                }
            }
            snackbar?.show()
        } catch (e: Throwable) {
            Timber.e(e)
        }

        return true
    }

    override fun clearErrors() {
        // Only the current snackbar is dismissed, and the reference is kept.
        snackbar?.dismiss()
    }

}
