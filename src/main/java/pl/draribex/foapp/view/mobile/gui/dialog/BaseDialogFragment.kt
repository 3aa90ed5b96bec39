/*
 * Base class for dialogs that keeps a view config, shows errors in a snackbar and reports popup
 * analytics. In onCreate the config is read from the fragment arguments under "EXTRA_CONFIG", or
 * from getDefaultViewConfig() if none is there, and viewConfig then serves it. The report methods
 * send show, close and click events through an injected use case without waiting for them. In
 * onStart, while the activity is active, a method resolved by reflection is called on the dialog
 * window before the base class starts.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import org.koin.android.ext.android.inject
import o.ActivityStateChecker
import androidx.fragment.app.DialogFragment
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase.ButtonType
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase.PopupType
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorPresenter
import pl.draribex.foapp.view.mobile.gui.util.error.SnackbarErrorPresenter

/**
 * Each instance gets its own SnackbarErrorPresenter; onViewCreated gives it the dialog view to
 * show errors on.
 */
abstract class BaseDialogFragment<VC : ViewConfig> : DialogFragment(), ErrorPresenter by SnackbarErrorPresenter() {
    /**
     * Throws if read before onCreate, or when the arguments and getDefaultViewConfig() both gave
     * null.
     */
    val viewConfig: VC
        get() = _viewConfig ?: throw RuntimeException("Missing view config!")

    private var _viewConfig: VC? = null

    /**
     * Resolved from Koin on first use, so no analytics lookup happens for dialogs that never
     * report.
     */
    private val reportPopupEventUseCase: ReportPopupEventUseCase by inject()

    /**
     * Set true, when dialog window has to be displayed, with **not** sending close popup event on dismiss
    * */
    internal var ignoreCloseEventOnDialogDismiss = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        _viewConfig = (arguments?.getParcelable<Parcelable>("EXTRA_CONFIG") as ViewConfig? ?: getDefaultViewConfig()) as VC?
    }

    open fun getDefaultViewConfig(): VC? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setErrorDisplayView(view)
    }

    /**
     * Keeps any other keys already in the arguments. Throws ClassCastException if the config is
     * not Parcelable. onCreate reads it back under the same key.
     */
    fun appendArgs(viewConfig: ViewConfig) {
        arguments = (arguments ?: Bundle()).apply {
            putParcelable("EXTRA_CONFIG", viewConfig as Parcelable)
        }
    }

    private fun reportPopupEvent(
        eventType: EventType,
        popupType: PopupType,
        buttonType: ButtonType? = null,
        viewName: String? = null
    ) {
        // The result is not awaited, so the dialog never blocks on reporting.
        reportPopupEventUseCase(
            eventType,
            popupType,
            buttonType,
            viewName
        ).fireAndForget()
    }

    /**
     * apply returns this fragment, so a call like reportShowEvent(type).show(...) can be chained.
     */
    internal fun reportShowEvent(popupType: PopupType, viewName: String? = null) = apply {
        reportPopupEvent(
            eventType = EventType.POPUP_SHOW,
            popupType = popupType,
            viewName = viewName
        )
    }

    internal fun reportCloseEvent(popupType: PopupType, viewName: String? = null) {
        reportPopupEvent(
            eventType = EventType.POPUP_CLOSE,
            popupType = popupType,
            viewName = viewName
        )
    }

    internal fun reportButtonClickEvent(popupType: PopupType, viewName: String? = null, buttonType: ButtonType) {
        reportPopupEvent(
            eventType = EventType.POPUP_CLICK,
            popupType = popupType,
            viewName = viewName,
            buttonType = buttonType
        )
    }

    override fun onStart() {
        // When the activity is not active, the window call is skipped. super.onStart() runs in
        // both cases.
        if (ActivityStateChecker.isActive(activity)) {
            val dialogWindow = dialog?.window
            if (dialogWindow != null) {
                // Reads a static int constant and passes it to a window method, both resolved from encoded names
                val data = ENCODED_DATA
                val constantsClass = Class.forName(
                    decodeString(data[7].toInt(), (data[7].toInt() or 0x1f).toByte(), data[27].toInt())
                )
                val flagValue = constantsClass
                    .getField(decodeString((data[37] - 1).toByte().toInt(), data[71], data[7].toInt()))
                    .getInt(null)
                try {
                    val windowClass = Class.forName(decodeString(data[31].toInt(), data[21], data[27].toInt()))
                    windowClass
                        .getMethod(
                            decodeString((-data[36]).toByte().toInt(), data[7], data[27].toInt()),
                            Int::class.javaPrimitiveType
                        )
                        .invoke(dialogWindow, flagValue)
                } catch (e: Throwable) {
                    // Rethrows the cause, so a reflective wrapper is not raised in place of the
                    // window method's own exception.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }

    private companion object {
        private val ENCODED_DATA = byteArrayOf()

        // Rebuilds a name from ENCODED_DATA, starting at the given offset, as a running sum of its bytes
        private fun decodeString(offset: Int, length: Byte, seed: Int): String {
            // The first output byte is seed*27+70, and reading starts at offset*2+4. Each later
            // byte adds the next data byte minus 3. For example, seed 1 gives 97, and a next data
            // byte of 4 gives 98. The output has length+8 bytes, and ISO-8859-1 turns each byte
            // into one character.
            var value = seed * 27 + 70
            var index = offset * 2 + 4
            val size = length + 8
            val data = ENCODED_DATA
            val result = ByteArray(size)
            var count = 0
            result[count++] = value.toByte()
            while (count != size) {
                val delta = data[index]
                index++
                value = value + delta - 3
                result[count++] = value.toByte()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
