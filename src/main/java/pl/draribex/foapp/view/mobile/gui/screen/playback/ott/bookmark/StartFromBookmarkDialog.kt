/*
 * Asks the viewer whether to resume from the saved bookmark or from the start, using the
 * PlaybackViewModel shared with the hosting activity. A button click starts playback through the
 * view model with useStartTime set to the choice, reports the click and dismisses. onDismiss reads
 * two flags set on that path to decide whether to report a close and finish the activity, so any
 * other dismissal reports a close and ends playback. In onStart a window flag may be applied
 * through reflection.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import common.ActivityUtils
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartFromBookmarkBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import timber.log.Timber

class StartFromBookmarkDialog : DialogFragment() {

    private var binding: PlaybackStartFromBookmarkBinding by autoCleared()
    private val viewModel: PlaybackViewModel by sharedViewModel()
    /**
     * Set by onDecision so a dismissal caused by a button click is not also reported as a close.
     */
    private var ignoreCloseEventOnDismiss = false
    /**
     * Starts true so dismissing without a choice finishes the hosting activity; onDecision clears
     * it.
     */
    private var shouldDismissActivity = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = PlaybackStartFromBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.f = this@StartFromBookmarkDialog
        binding.bgImgUri = (viewModel.playbackableItem as? MediaDescriptionItem)?.bigBgImageUri
        val playbackData = viewModel.playbackData
        // Shown in whole seconds, e.g. 125500 ms becomes 125; missing playback data or start time
        // shows 0.
        binding.bookmarkTimeSec = (playbackData?.startTimeMs?.div(1000))?.toInt() ?: 0

        viewModel.reportStartFromBookmarkPopupEvent(eventType = EventType.POPUP_SHOW)
    }

    fun onClickStartFromBeginning() {
        onDecision(startFromBookmark = false)
        viewModel.reportStartFromBookmarkPopupEvent(
            eventType = EventType.POPUP_CLICK,
            buttonType = ReportPopupEventUseCase.ButtonType.FROM_THE_BEGINNING
        )
    }

    fun onClickStartFromBookmark() {
        onDecision(startFromBookmark = true)
        viewModel.reportStartFromBookmarkPopupEvent(
            eventType = EventType.POPUP_CLICK,
            buttonType = ReportPopupEventUseCase.ButtonType.CONTINUE_WATCHING
        )
    }

    private fun onDecision(startFromBookmark: Boolean) {
        Timber.d("onDecision() startFromBookmark=$startFromBookmark")
        // Both flags must be set before dismiss(), since dismiss() leads to onDismiss, which reads
        // them.
        ignoreCloseEventOnDismiss = true
        shouldDismissActivity = false
        val playbackData = viewModel.playbackData
        // Without playback data nothing plays, yet the dialog still dismisses and, with the flag
        // cleared, the activity stays open.
        if (playbackData != null) {
            viewModel.playItem(playbackData.copy(useStartTime = startFromBookmark))
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!ignoreCloseEventOnDismiss) {
            viewModel.reportStartFromBookmarkPopupEvent(eventType = EventType.POPUP_CLOSE)
        }
        if (shouldDismissActivity) {
            Timber.d("onDismiss() - close playback");
            activity?.finish()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Applied only when ActivityUtils allows it for this activity and the dialog has a window;
        // otherwise onStart proceeds unchanged.
        if (ActivityUtils.canSecureWindow(activity)) {
            val window = dialog?.window
            if (window != null) {
                val table = ENCODED_BYTES
                // Reads a static int constant and passes it to a method of the dialog window, both resolved by reflection
                val flagsClass = Class.forName(decodeString(31, (-table[36]).toByte().toInt(), table[7]))
                val flags = flagsClass.getField(decodeString(table[71].toInt(), table[20].toInt(), table[27]))
                    .getInt(null)
                try {
                    val arguments = arrayOf<Any?>(flags)
                    val windowClass = Class.forName(decodeString(table[21].toInt(), table[26].toInt(), table[7]))
                    val methodName = decodeString(table[7].toInt(), table[7].toInt(), table[7])
                    windowClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(window, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Called after the flag step so the flag is in place before the dialog window is shown.
        super.onStart()
    }

    companion object {

        private val ENCODED_BYTES = byteArrayOf()
        private const val ENCODING_SEED = 133

        /**
         * Takes no arguments; the dialog reads everything it needs from the shared view model.
         */
        fun newInstance(): StartFromBookmarkDialog = StartFromBookmarkDialog()

        // Builds a string whose characters are running sums over ENCODED_BYTES
        private fun decodeString(lengthOffset: Int, indexSeed: Int, valueSeed: Byte): String {
            val table = ENCODED_BYTES
            // The loop writes exactly lengthOffset + 8 bytes, breaking right after the last one is
            // stored.
            val length = lengthOffset + 8
            // Table reading starts at 70 - 2 * indexSeed and advances one byte per character; each
            // next value is the previous one plus that table byte minus 3, and only its low eight
            // bits are kept when stored.
            var index = 70 - indexSeed * 2
            var value = 97 - valueSeed * 27
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count++] = value.toByte()
                if (count == length) break
                value = value + table[index++] - 3
            }
            // ISO-8859-1 turns each byte into the character with the same unsigned value, so byte
            // count equals string length.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
