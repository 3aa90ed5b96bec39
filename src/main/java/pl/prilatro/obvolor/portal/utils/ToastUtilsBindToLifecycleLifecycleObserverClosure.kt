package pl.prilatro.obvolor.portal.utils

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

// Dismisses the dialog once the observed lifecycle is destroyed.
class ToastUtilsBindToLifecycleLifecycleObserverClosure internal constructor(private val dialog: Dialog) : LifecycleObserver {
    /**
     * Runs only if this observer has been added to a lifecycle; until then the dialog stays open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dismiss() {
        dialog.dismiss()
    }
}
