/*
 * Shows an error popup built from a Throwable and reports its show, button and close events to
 * analytics. show maps the error to an ErrorUiModel and stores it in an ErrorDialogViewConfig,
 * which the fragment reads back through viewConfig when it fills its views. The button, the back
 * press and onDismiss all check finishActivityOnDismiss to decide whether leaving the dialog
 * finishes the host activity or only closes the dialog. The button sets a flag first so that
 * onDismiss does not send a second, close-type report.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import kotlinx.parcelize.Parcelize
import org.threeten.bp.format.DateTimeFormatter
import util.ActivityUtils
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.ErrorDialogBinding
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider
import timber.log.Timber

class ErrorDialog : BaseDialogFragment<ErrorDialog.ErrorDialogViewConfig>() {

    /**
     * Assigned in onCreateView, so onViewCreated, which runs after it, can read it.
     */
    var binding by autoCleared<ErrorDialogBinding>()
    /**
     * Nullable like errorType, and passed as-is to the show and close reports.
     */
    private val viewName: String? get() = viewConfig.errorUiModel.errorType

    /**
     * Parcelable so appendArgs can store it. finishActivityOnDismiss defaults to true, so the
     * dialog closes its activity unless the caller opts out.
     */
    @Parcelize
    data class ErrorDialogViewConfig(
        val errorUiModel: ErrorUiModel,
        val finishActivityOnDismiss: Boolean = true
    ) : ViewConfig()

    companion object {
        private val ENCODED_BYTES = byteArrayOf()
        private const val ENCODING_OFFSET = 105

        fun show(
            activity: FragmentActivity,
            error: Throwable,
            finishActivityOnDismiss: Boolean = true
        ) {
            // Logged before the dialog is built, so the throwable is recorded even if showing
            // fails.
            Timber.w(error, "Throwable passed to ErrorDialog")
            val errorUiModel = ErrorTextProvider.get(error)
            val dialog = ErrorDialog()
            dialog.appendArgs(ErrorDialogViewConfig(errorUiModel, finishActivityOnDismiss))
            dialog.show(activity.supportFragmentManager, "ErrorDialog")
        }

        // Decodes a string from the embedded byte table
        private fun decodeString(indexSeed: Short, valueSeed: Short, lengthSeed: Byte): String {
            // Builds lengthSeed + 8 bytes. The first byte is 97 - valueSeed * 27, truncated to a
            // byte. Each later byte is the previous value minus the table byte at index, minus 3.
            // index starts at indexSeed * 2 + 4 and goes up by one per byte, so lengthSeed 2 gives
            // 10 characters.
            var value = 97 - valueSeed * 27
            var index = indexSeed * 2 + 4
            val decoded = ByteArray(lengthSeed + 8)
            val last = lengthSeed + 7
            var position = 0
            decoded[position] = value.toByte()
            while (position != last) {
                position++
                value = value - ENCODED_BYTES[index++] - 3
                decoded[position] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
            // byte count.
            return String(decoded, Charsets.ISO_8859_1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot true. The show event is reported here, so it is sent again
        // each time the view is recreated.
        binding = ErrorDialogBinding.inflate(inflater, container, true)
        super.reportShowEvent(ReportPopupEventUseCase.PopupType.ERROR_INFO, viewName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            val uiModel = viewConfig.errorUiModel

            errorTitle.text = uiModel.titleOrDefault
            errorSubtitle.text = uiModel.subtitle

            // A blank subtitle is hidden rather than left as empty space.
            errorSubtitle.visibility = if (errorSubtitle.text.isNotBlank()) VISIBLE else GONE
            // The text stays null when errorInfo is null or blank, and the next line then hides
            // the view.
            errorCode.text = uiModel.errorInfo?.takeIf(String::isNotBlank)?.let { errorInfo ->
                ResProvider.getString(R.string.error_code_label, errorInfo)
            }
            errorCode.visibility = if (errorCode.text.isNotBlank()) VISIBLE else GONE
            // Uses server time rather than device time, and drops nanoseconds before ISO
            // formatting.
            val errorTime = ServerTime.asZonedDateTime().toOffsetDateTime().withNano(0).format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
            this.errorTime.text = errorTime.replace("", " ")

            dismissButton.setOnClickListener {
                // Keeps onDismiss from reporting a close event for this dismissal
                ignoreCloseEventOnDialogDismiss = true
                // The activity is finished in place of a plain dismiss. onDismiss makes the same
                // choice for other ways of closing.
                if (viewConfig.finishActivityOnDismiss) {
                    activity?.finish()
                } else {
                    dismiss()
                }
                // Sent after the dismissal call, with OK as the button type.
                this@ErrorDialog.reportButtonClickEvent(ReportPopupEventUseCase.PopupType.ERROR_INFO, viewConfig.errorUiModel.errorType, ReportPopupEventUseCase.ButtonType.OK)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BaseDialog =
        object : BaseDialog(requireContext(), R.style.ErrorDialog, true) {

            // Back press follows the button's rule: finish the activity, or fall back to the
            // default back handling.
            override fun onBackPressed() {
                if (viewConfig.finishActivityOnDismiss) {
                    activity?.finish()
                } else {
                    super.onBackPressed()
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        // When finishActivityOnDismiss is set, the activity is finished and super.onDismiss is not
        // called.
        if (viewConfig.finishActivityOnDismiss) {
            activity?.finish()
        } else {
            super.onDismiss(dialog)
        }

        // Skipped after the dismiss button, because the button sets the flag and reports its own
        // click instead.
        if (!ignoreCloseEventOnDialogDismiss) {
            reportCloseEvent(ReportPopupEventUseCase.PopupType.ERROR_INFO, viewName)
        }
    }

    override fun onStart() {
        // The window call is made only while the activity is usable and the dialog has a window.
        // super.onStart runs in every case.
        if (ActivityUtils.isUsable(activity)) {
            val window = dialog?.window
            if (window != null) {
                // Reads an int constant and passes it to a method of the dialog window, both looked up by reflection
                val encoded = ENCODED_BYTES
                val ownerSeed = encoded[7]
                val fieldOwner = Class.forName(
                    decodeString(ownerSeed.toShort(), ownerSeed.toShort(), (ownerSeed.toInt() or 0x1f).toByte())
                )
                // The int comes from a static field, so getInt is given null as its receiver.
                val flag = fieldOwner.getField(decodeString(19, encoded[13].toShort(), encoded[8])).getInt(null)
                try {
                    val target = Class.forName(
                        decodeString((-encoded[31]).toByte().toShort(), encoded[7].toShort(), encoded[47])
                    )
                    target.getMethod(
                        decodeString(encoded[36].toShort(), encoded[7].toShort(), encoded[7]),
                        Int::class.java
                    ).invoke(window, flag)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so their cause is
                    // rethrown to surface the original error. Exceptions from the lookups made
                    // before the try pass through unwrapped.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }
}
