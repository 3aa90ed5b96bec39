/*
 * Click listener that, on each click, hands its boolean ref, dialog, yes/no callback, ToastUtils
 * instance, popup type and text, plus the clicked view, to ToastUtils.onYesNoClick.
 */
package pl.prilatro.obvolor.portal.utils

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase

class ToastUtilsLambda2(
    val ref: Ref.BooleanRef,
    val dialog: Dialog,
    val clicked: ToastUtils.OnYesNoClicked,
    val utils: ToastUtils,
    val type: ReportPopupEventUseCase.PopupType,
    val text: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        ToastUtils.onYesNoClick(ref, dialog, clicked, utils, type, text, view)
    }
}
