/*
 * Adapts OnActionClicked to OnYesNoClicked: yes() runs the action, while both no() and dismiss()
 * report dismissed().
 */
package pl.prilatro.obvolor.portal.utils

class ToastUtilsShowErrorDialogWithActionListenerClosure internal constructor(private val actionClicked: ToastUtils.OnActionClicked) : ToastUtils.OnYesNoClicked {
    override fun dismiss() {
        actionClicked.dismissed()
    }

    override fun yes() {
        actionClicked.action()
    }

    override fun no() {
        actionClicked.dismissed()
    }
}
