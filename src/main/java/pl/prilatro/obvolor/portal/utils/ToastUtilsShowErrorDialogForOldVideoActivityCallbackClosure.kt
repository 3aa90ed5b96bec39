/*
 * Wraps an OnDismiss callback as an OnYesNoClickedListener whose dismiss() calls it.
 */
package pl.prilatro.obvolor.portal.utils

class ToastUtilsShowErrorDialogForOldVideoActivityCallbackClosure internal constructor(private val onDismiss: ToastUtils.OnDismiss) :
        ToastUtils.OnYesNoClickedListener() {

    override fun dismiss() {
        onDismiss.dismiss()
    }
}
