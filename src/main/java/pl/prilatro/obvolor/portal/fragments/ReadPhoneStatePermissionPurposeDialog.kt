/*
 * Dialog about a phone-state permission that reports show, close and OK-click analytics events
 * under the READ_PHONE_STATE popup type. On accept it logs the click and dismisses itself, then
 * requests the permissions. In onStart, when the activity is usable and the dialog has a window,
 * it reads a static int field by reflection. It then invokes a one-int method on that window with
 * the value before the normal start runs.
 */
package pl.prilatro.obvolor.portal.fragments

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.app.ActivityCompat
import o.ActivityUtils
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.prilatro.obvolor.portal.R

open class ReadPhoneStatePermissionPurposeDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TvPlayCarbonDialog)
    }

    /**
     * Reported before super, so every resume, including a return from the background, logs another
     * show event.
     */
    override fun onResume() {
        reportShowEvent(ReportPopupEventUseCase.PopupType.READ_PHONE_STATE)
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportCloseEvent(ReportPopupEventUseCase.PopupType.READ_PHONE_STATE)
        super.onDismiss(dialog)
    }

    fun onAccept() {
        reportButtonClickEvent(
            ReportPopupEventUseCase.PopupType.READ_PHONE_STATE,
            buttonType = ReportPopupEventUseCase.ButtonType.OK
        )
        dismiss()
        // Both permissions are asked in one request with code 0; since the dialog is already
        // dismissed, the activity receives the result.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            0
        )
    }

    override fun onStart() {
        if (ActivityUtils.isUsable(activity)) {
            val dialogWindow = dialog?.window
            if (dialogWindow != null) {
                // Reads a static int constant and passes it to a method of the dialog window
                // through reflection; class and member names are decoded at runtime
                val encoded = ENCODED_STRINGS
                val constantClassName = arrayOfNulls<Any>(1)
                decodeString(encoded[7].toInt(), encoded[13], encoded[36].toShort(), constantClassName)
                val constantClass = Class.forName(constantClassName[0] as String)
                val fieldName = arrayOfNulls<Any>(1)
                decodeString((encoded[72] + 1).toByte().toInt(), encoded[7], encoded[39].toShort(), fieldName)
                // The field is static, so getInt gets null as its receiver.
                val constantValue = constantClass.getField(fieldName[0] as String).getInt(null)
                // Only the reflective method call is wrapped; a failure in the class or field
                // lookup above propagates unchanged.
                try {
                    val methodOwnerName = arrayOfNulls<Any>(1)
                    decodeString((-encoded[37]).toByte().toInt(), encoded[13], encoded[46].toShort(), methodOwnerName)
                    val methodOwner = Class.forName(methodOwnerName[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    // A size key of 31 gives a name of 39 - 31 = 8 bytes.
                    decodeString(31, encoded[13], encoded[7].toShort(), methodName)
                    methodOwner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(dialogWindow, constantValue)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the underlying
                    // cause is rethrown when there is one.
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
        private const val DECODE_SEED = 53

        // Decodes a name from ENCODED_STRINGS and stores it in out[0]
        private fun decodeString(sizeKey: Int, valueKey: Byte, indexKey: Short, out: Array<Any?>) {
            val encoded = ENCODED_STRINGS
            // Reading starts one past this index, because index is advanced before each read;
            // indexKey 10 gives 49, so the first byte read is at 50.
            var index = 69 - indexKey * 2
            // This is the first output byte; with valueKey 2 it is 2 * 27 + 70 = 124.
            var value = valueKey * 27 + 70
            // sizeKey sets the length at 39 - sizeKey bytes, and last is the final position to
            // fill.
            val result = ByteArray(39 - sizeKey)
            val last = 38 - sizeKey
            var position = 0
            if (encoded == null) {
                value = value + -index - 3
            }
            while (true) {
                // Only the low 8 bits are stored, so the running value may leave the byte range
                // without error.
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name is as long as the
                    // byte array.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous one minus the next encoded byte minus 3, e.g.
                // 120 followed by an encoded 5 gives 112.
                position++
                index++
                value = value + -encoded[index] - 3
            }
        }
    }
}
