/*
 * Reports popup analytics for dialogs and, on start, may call a method of the dialog window
 * through reflection. Show, close and button-click events go through one private helper to an
 * injected use case and are fired without being kept. The show report returns the fragment, so a
 * call can be chained. Once a click is reported, a flag mutes every later close report on the same
 * instance, so a dismissal after a click adds no close event. Subclasses can add subscriptions to
 * disposables, which are cleared when the view is destroyed.
 */
package pl.prilatro.obvolor.portal.fragments

import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import o.ActivityConditions
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {

    /**
     * Set only by reportButtonClickEvent and never reset, so after one click all close reports
     * from this instance are skipped.
     */
    private var ignoreCloseEventOnDismiss = false

    /**
     * Koin resolves the use case lazily, on the first report.
     */
    private val reportPopupEventUseCase: ReportPopupEventUseCase by inject()
    /**
     * clear() in onDestroyView keeps the container usable, so subscriptions can be added again if
     * the view is recreated.
     */
    protected val disposables = CompositeDisposable()

    private fun reportPopupEvent(
        eventType: EventType, popupType: ReportPopupEventUseCase.PopupType,
        buttonType: ReportPopupEventUseCase.ButtonType?, extra: String?
    ) {
        // The result is not added to disposables, so clearing them in onDestroyView does not
        // cancel a report.
        reportPopupEventUseCase(eventType, popupType, buttonType, extra)
            .fireAndForget()
    }

    internal fun reportShowEvent(
        popupType: ReportPopupEventUseCase.PopupType,
        extra: String? = null
    ): DialogFragment {
        reportPopupEvent(EventType.POPUP_SHOW, popupType, null, extra)
        return this
    }

    internal fun reportCloseEvent(popupType: ReportPopupEventUseCase.PopupType, extra: String? = null) {
        if (ignoreCloseEventOnDismiss.not()) reportPopupEvent(EventType.POPUP_CLOSE, popupType, null, extra)
    }

    internal fun reportButtonClickEvent(popupType: ReportPopupEventUseCase.PopupType, extra: String? = null, buttonType: ReportPopupEventUseCase.ButtonType) {
        ignoreCloseEventOnDismiss = true
        reportPopupEvent(EventType.POPUP_CLICK, popupType, buttonType, extra)
    }

    override fun onDestroyView() {
        // Cleared before super so subscriptions stop while the view still exists.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        // Reads an int constant by reflection and passes it to a method of the dialog window
        if (ActivityConditions.shouldApplyWindowSetting(activity)) {
            val window = dialog?.window
            if (window != null) {
                val data = STRING_DATA
                val classSeed = data[7]
                // The class name is built by decode, with the same byte passed as all three
                // arguments.
                val settingsClass = Class.forName(decode(classSeed.toInt(), classSeed, classSeed))
                val fieldOffset = (data[2] + 1).toByte()
                val fieldLengthDelta = (data[72] + 1).toByte()
                val fieldSeed = data[13]
                // getInt(null) reads a static field and throws if the field is not static or
                // cannot be read as an int.
                val settingValue = settingsClass.getField(decode(fieldOffset.toInt(), fieldLengthDelta, fieldSeed)).getInt(null)
                try {
                    val args = arrayOf<Any?>(settingValue)
                    val windowClassOffset = (-data[31]).toByte()
                    val windowClassLengthDelta = (-data[37]).toByte()
                    val windowClassSeed = data[7]
                    val windowClass = Class.forName(decode(windowClassOffset.toInt(), windowClassLengthDelta, windowClassSeed))
                    val methodOffset = data[36]
                    val methodSeed = data[7]
                    windowClass.getMethod(
                        decode(methodOffset.toInt(), (methodOffset - 2).toByte(), methodSeed),
                        Int::class.javaPrimitiveType
                    ).invoke(window, *args)
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the called method in
                    // InvocationTargetException, so rethrowing its cause passes on the method's
                    // own exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
        // The window call runs before the base onStart.
        super.onStart()
    }

    private companion object {
        private val STRING_DATA = byteArrayOf()
        private val STRING_DATA_TAG = 165

        // Builds a string from the encoded data table, one char per byte
        private fun decode(offset: Int, lengthDelta: Byte, seed: Byte): String {
            val data: ByteArray? = STRING_DATA
            // Reading starts at table index offset * 2 + 4, and the first char is 97 - seed * 27.
            var value = offset * 2 + 4
            val initial = 97 - seed * 27
            // The string holds 39 - lengthDelta chars, and last is the final index. For example, a
            // lengthDelta of 36 gives three chars, with indices 0 to 2.
            val buffer = ByteArray(39 - lengthDelta)
            val last = 38 - lengthDelta
            var index = -1
            var position: Int
            var step = 0
            var done = false
            if (data == null) {
                position = value
                step = last
            } else {
                position = value
                value = initial
                index++
                buffer[index] = value.toByte()
                if (index == last) {
                    done = true
                } else {
                    step = data[position].toInt()
                }
            }
            while (!done) {
                // Each next char is the previous value minus the table byte just read minus 3, and
                // the table is read one index further each time.
                value = value - step - 3
                position++
                index++
                buffer[index] = value.toByte()
                if (index == last) {
                    break
                }
                step = data!![position].toInt()
            }
            // This String constructor sets the high byte of each char to 0, so each byte gives one
            // char from 0 to 255.
            return java.lang.String(buffer, 0).toString()
        }
    }
}
