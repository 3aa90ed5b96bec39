/*
 * Shows a no-title warning dialog about mobile network data and reports its lifecycle to
 * analytics, with each event tagged with productTitle: a show event on resume, a click event from
 * onAccept or onNotAccept, and a close event on every dismissal. Before the dialog starts, and
 * only when ActivityCheck allows the network, it looks up a class, a static int field and a window
 * method by reflection, using names rebuilt by decodeString. It then calls that method on the
 * dialog window with the field value. Accepting runs the caller's Runnable first, so the Runnable
 * should be set before the user can accept.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.managers.OfflineCache
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.Strings
import util.ActivityCheck

open class WarningMobileNetworkDataDialog : BaseDialogFragment() {
    @JvmField protected var description: TextView? = null
    @JvmField protected var acceptButton: Button? = null
    @JvmField protected var notAcceptButton: Button? = null

    @JvmField protected var strings: Strings? = null
    @JvmField protected var client: IxdaDorClient? = null
    @JvmField protected var offlineCache: OfflineCache? = null

    @JvmField protected var productTitle: String? = null

    /**
     * Set through setOnSuccessRunnable; while it is null, accepting only reports the click and
     * dismisses.
     */
    private var onSuccessRunnable: Runnable? = null

    fun setOnSuccessRunnable(onSuccessRunnable: Runnable?) {
        this.onSuccessRunnable = onSuccessRunnable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TvPlayCarbonDialog)
    }

    override fun onStart() {
        // This work runs before super.onStart, which shows the dialog, so the window change is
        // made before the dialog appears.
        if (ActivityCheck.isNetworkAllowed(activity)) {
            val window: Any? = dialog?.window
            if (window != null) {
                val bytes = ENCODED_STRINGS
                val flagsClass = Class.forName(
                    decodeString(bytes[36].toInt(), bytes[7].toInt(), bytes[7].toInt())
                )
                val flag = flagsClass.getField(
                    decodeString(bytes[39].toInt(), bytes[13].toInt(), (bytes[72] + 1).toByte().toInt())
                ).getInt(null)
                try {
                    val windowClass = Class.forName(
                        decodeString(bytes[46].toInt(), bytes[7].toInt(), (-bytes[37]).toByte().toInt())
                    )
                    val methodName = decodeString(
                        bytes[7].toInt(),
                        bytes[7].toInt(),
                        (bytes[7].toInt() or 0x1f).toByte().toInt()
                    )
                    windowClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(window, flag)
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so an exception thrown inside the invoked
                    // method surfaces as itself rather than wrapped in the reflection exception.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }

    override fun onResume() {
        reportShowEvent(ReportPopupEventUseCase.PopupType.WARNING_MOBILE_NETWORK_DATA, productTitle)
        super.onResume()
    }

    override fun onPause() {
        // Dismissing on pause stops the dialog from outliving the screen, and it goes through
        // onDismiss, so a close event is reported here too.
        dismiss()
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportCloseEvent(ReportPopupEventUseCase.PopupType.WARNING_MOBILE_NETWORK_DATA, productTitle)
        super.onDismiss(dialog)
    }

    protected fun onAccept() {
        // This runs before the click is reported; if it throws, neither the report nor the
        // dismissal happens.
        onSuccessRunnable?.run()
        reportButtonClickEvent(
            ReportPopupEventUseCase.PopupType.WARNING_MOBILE_NETWORK_DATA,
            productTitle,
            ReportPopupEventUseCase.ButtonType.DOWNLOAD
        )
        dismiss()
    }

    protected fun onNotAccept() {
        reportButtonClickEvent(
            ReportPopupEventUseCase.PopupType.WARNING_MOBILE_NETWORK_DATA,
            productTitle,
            ReportPopupEventUseCase.ButtonType.CANCEL
        )
        dismiss()
    }

    companion object {
        private val ENCODED_STRINGS = byteArrayOf()
        private const val ENCODED_STRINGS_CHECK = 149

        // Rebuilds a string from ENCODED_STRINGS; each char is one byte of the result
        private fun decodeString(start: Int, seed: Int, lengthOffset: Int): String {
            val source = ENCODED_STRINGS
            // Reading starts at index 70 - 2*start and moves forward one byte for each character
            // after the first. The first character is 97 - 27*seed, and each later one is the
            // previous value minus the source byte minus 3, truncated to a byte. The result has 39
            // - lengthOffset characters; for example, lengthOffset 35 gives four characters,
            // returned once position reaches 3.
            var index = 70 - start * 2
            var value = 97 - seed * 27
            val result = ByteArray(39 - lengthOffset)
            val last = 38 - lengthOffset
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char in 0..255, so negative bytes
                    // become chars 128..255 instead of sign-extended values.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = source[index]
                index++
                value = value - next - 3
            }
        }
    }
}
