/*
 * Adapts an OnDismiss callback to OnYesNoClickedListener by forwarding dismiss() to it.
 */
package pl.prilatro.obvolor.portal.utils

class ToastUtilsShowDialogWithDismissCallBackCallbackClosure internal constructor(private val onDismiss: ToastUtils.OnDismiss):
        ToastUtils.OnYesNoClickedListener() {
    override fun dismiss() {
        onDismiss.dismiss()
    }
}
