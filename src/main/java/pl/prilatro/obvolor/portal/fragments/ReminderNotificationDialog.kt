/*
 * Reminder notification dialog that reports show, close and button-click analytics events under
 * the REMINDERS_NOTIFICATION popup type; onAccept logs the click and dismisses. Its onStart
 * follows the phone-state dialog's steps. When the activity is usable and the window exists, it
 * reads a static int field by reflection and passes the value to a one-int window method. If that
 * call fails, it rethrows the failure's cause when one is present.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.DialogInterface
import android.os.Bundle
import o.ActivityUtils
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.prilatro.obvolor.portal.R

open class ReminderNotificationDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the dialog's title area, unlike the STYLE_NO_TITLE used by the
        // phone-state dialog.
        setStyle(STYLE_NORMAL, R.style.TvPlayCarbonDialog)
    }

    override fun onResume() {
        reportShowEvent(ReportPopupEventUseCase.PopupType.REMINDERS_NOTIFICATION)
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportCloseEvent(ReportPopupEventUseCase.PopupType.REMINDERS_NOTIFICATION)
        super.onDismiss(dialog)
    }

    /**
     * The accept click is reported as a CLOSE button, not OK.
     */
    fun onAccept() {
        reportButtonClickEvent(
            ReportPopupEventUseCase.PopupType.REMINDERS_NOTIFICATION,
            buttonType = ReportPopupEventUseCase.ButtonType.CLOSE
        )
        dismiss()
    }

    override fun onStart() {
        if (ActivityUtils.isUsable(activity)) {
            val dialogWindow = dialog?.window
            if (dialogWindow != null) {
                // Reads a static int constant and passes it to a method of the dialog window
                // through reflection; class and member names are decoded at runtime
                val encoded = ENCODED_STRINGS
                val constantClassName = arrayOfNulls<Any>(1)
                // 5 or 0x1a is 31, so this name is 31 + 8 = 39 bytes long.
                decodeString((DECODE_SEED or 0x1a).toByte().toInt(), encoded[2].toShort(), encoded[36].toInt(), constantClassName)
                val constantClass = Class.forName(constantClassName[0] as String)
                val fieldName = arrayOfNulls<Any>(1)
                decodeString(encoded[8].toInt(), encoded[7].toShort(), encoded[39].toInt(), fieldName)
                val constantValue = constantClass.getField(fieldName[0] as String).getInt(null)
                try {
                    val methodOwnerName = arrayOfNulls<Any>(1)
                    decodeString(encoded[47].toInt(), encoded[2].toShort(), encoded[46].toInt(), methodOwnerName)
                    val methodOwner = Class.forName(methodOwnerName[0] as String)
                    val nameKey = encoded[7]
                    val methodName = arrayOfNulls<Any>(1)
                    // The same encoded byte serves as both the size key and the index key.
                    decodeString(nameKey.toInt(), encoded[2].toShort(), nameKey.toInt(), methodName)
                    methodOwner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(dialogWindow, constantValue)
                } catch (e: Throwable) {
                    // The invoked method's own exception arrives wrapped, so its cause is rethrown
                    // when present.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
        super.onStart()
    }

    companion object {
        private val ENCODED_STRINGS = byteArrayOf()
        private const val DECODE_SEED = 5

        // Decodes a name from ENCODED_STRINGS and stores it in out[0]
        private fun decodeString(sizeKey: Int, valueKey: Short, indexKey: Int, out: Array<Any?>) {
            // This decoder takes its arguments in a different order: the Short is the value key
            // and the Int third argument is the index key.
            var index = 69 - indexKey * 2
            val encoded = ENCODED_STRINGS
            var value = valueKey * 27 + 70
            // The length grows with sizeKey: sizeKey + 8 bytes, e.g. 3 gives 11 bytes with last at
            // position 10.
            val result = ByteArray(sizeKey + 8)
            val last = sizeKey + 7
            var position = 0
            if (encoded == null) {
                value = value + -index - 3
            }
            while (true) {
                // The index advances before the store, so the first encoded byte read sits one
                // past the start, as in the other decoder.
                index++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + -encoded[index] - 3
            }
        }
    }
}
