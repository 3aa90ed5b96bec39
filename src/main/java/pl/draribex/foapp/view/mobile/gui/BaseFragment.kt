/*
 * Base fragment that turns lifecycle callbacks into onShown and onHidden hooks, and owns an Rx
 * disposable bag that is cleared along with the view. Errors go through the delegated
 * SnackbarErrorPresenter, which gets the root view once it exists and is cleared on detach. A
 * progress dialog is shown only after a short delay. It is hidden explicitly, and also on every
 * pause.
 */
package pl.draribex.foapp.view.mobile.gui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import pl.draribex.foapp.view.mobile.gui.dialog.ProgressDialog
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId), ErrorPresenter by SnackbarErrorPresenter() {

    private var progressDialog: ProgressDialog? = null
    /**
     * The dialog needs an activity, so this does nothing once the fragment is detached.
     */
    private val showProgressDialogRunnable = Runnable {
        activity?.apply {
            progressDialog = ProgressDialog.show(this)
        }
    }
    /**
     * Each visibility cycle calls these hooks once, from the callback pair chosen by the API
     * level.
     */
    open fun onShown() {}
    open fun onHidden() {}
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // Above API 23 (M), visibility follows start and stop. On M and below it follows resume
        // and pause, so onShown and onHidden still fire once per cycle.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            onShown()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            onShown()
        }
    }

    override fun onPause() {
        super.onPause()
        hideProgressDialog()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            onHidden()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            onHidden()
        }
    }

    /**
     * Points the error presenter at this fragment's root view, so errors can appear once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setErrorDisplayView(view)
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the bag usable, since the same
        // fragment instance can create a new view later.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Releases the error presenter's hold on the view before the fragment leaves its activity.
        clearErrors()
        super.onDetach()
    }

    protected fun showProgressDialog() {
        // For example, if hideProgressDialog runs 150 ms after this, the pending runnable is
        // removed and no dialog appears. With no view, nothing is posted.
        view?.postDelayed(showProgressDialogRunnable, 200)
    }

    protected fun hideProgressDialog() {
        // This can be called with no dialog showing. It cancels any pending show and dismisses an
        // open dialog.
        view?.removeCallbacks(showProgressDialogRunnable)
        progressDialog?.dismiss()
        progressDialog = null
    }
}
