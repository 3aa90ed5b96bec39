/*
 * Shows a full-screen choice between starting a live programme over from its beginning or
 * continuing from the bookmark, using the PlaybackViewModel it shares with the host activity.
 * Opening the dialog reports a popup event. Either button copies the current playback data with
 * useStartTime set, plays it and dismisses the dialog. Two flags carry the outcome into onDismiss:
 * closing without a choice reports a close event and finishes the host activity, while a choice
 * suppresses both. onStart also applies a window setting that it looks up by reflection.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import androidx.fragment.app.DialogFragment
import common.isAlive
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartOverLiveDialogBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import timber.log.Timber

class StartOverLiveProgrammeDialog : DialogFragment() {

    companion object {

        private val ENCODED_DATA = byteArrayOf()
        private const val DECODE_SEED = 123

        fun newInstance(): StartOverLiveProgrammeDialog {
            return StartOverLiveProgrammeDialog()
        }

        // Rebuilds a name from ENCODED_DATA and stores it in out[0].
        private fun decodeString(offsetSeed: Short, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            // Reading starts at data offset offsetSeed*2+4, and the first output byte is
            // valueSeed*27+70, truncated to a byte.
            var index = offsetSeed * 2 + 4
            val data: ByteArray? = ENCODED_DATA
            var value = valueSeed * 27 + 70
            // The output holds 39-lengthSeed bytes, at indices 0 to last; for example, lengthSeed
            // 30 gives 9 bytes with last 8.
            val result = ByteArray(39 - lengthSeed)
            val last = 38 - lengthSeed
            var position: Int
            if (data == null) {
                position = 0
                value = last + value - 3
                index++
            } else {
                position = 0
            }
            // Each later byte adds the next data byte minus 3 to the running value, so every
            // output byte depends on all earlier ones. The loop exits only after index last is
            // written.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly 39-lengthSeed
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = data!![index]
                position++
                value = value + next - 3
                index++
            }
        }
    }

    /**
     * NONE skips locking. The view model is shared with the host activity, so this dialog reads
     * the same playbackData the playback screen holds.
     */
    private val viewModel: PlaybackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<PlaybackViewModel>()
    }

    private var binding: PlaybackStartOverLiveDialogBinding by autoCleared()

    /**
     * Stays true unless a button was pressed, so any other dismissal ends the host activity.
     */
    private var shouldDismissActivity: Boolean = true
    /**
     * Set by a choice so that onDismiss does not report POPUP_CLOSE after the POPUP_CLICK event.
     */
    private var ignoreCloseEventOnDismiss: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Style 0 is DialogFragment.STYLE_NORMAL; the theme makes the dialog cover the whole
        // screen without a title bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaybackStartOverLiveDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout binding holds this fragment so that its buttons can call the two click
        // handlers below.
        binding.dialog = this

        viewModel.reportStartOverPopupEvent(EventType.POPUP_SHOW)
    }

    /**
     * onDecision runs first, so the click event is reported after dismissal has already been
     * requested.
     */
    fun onClickStartFromBeginning(view: View) {
        onDecision(true)
        viewModel.reportStartOverPopupEvent(
            EventType.POPUP_CLICK,
            ReportPopupEventUseCase.ButtonType.FROM_THE_BEGINNING
        )
    }

    fun onClickStartFromBookmark(view: View) {
        onDecision(false)
        viewModel.reportStartOverPopupEvent(
            EventType.POPUP_CLICK,
            ReportPopupEventUseCase.ButtonType.CONTINUE_WATCHING
        )
    }

    /**
     * The flags must be set before dismiss(), because dismissal calls onDismiss, which reads them.
     * If playbackData is null, nothing is replayed, but the dialog still closes and the activity
     * stays open.
     */
    private fun onDecision(startFromTheBeginning: Boolean) {
        ignoreCloseEventOnDismiss = true
        shouldDismissActivity = false

        val currentPlaybackData = viewModel.playbackData
        val nextPlaybackData = currentPlaybackData?.copy(
            useStartTime = startFromTheBeginning
        )
        if (nextPlaybackData != null) {
            viewModel.playItem(nextPlaybackData)
        }

        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!ignoreCloseEventOnDismiss) {
            viewModel.reportStartOverPopupEvent(EventType.POPUP_CLOSE)
        }

        if (shouldDismissActivity) {
            Timber.d("onDismiss() - close playback")
            val activity = activity
            activity?.finish()
        }

        super.onDismiss(dialog)
    }

    override fun onStart() {
        // The window setting is applied only while the host activity is alive; super.onStart runs
        // in every case.
        if (activity.isAlive()) {
            val window = dialog?.window
            if (window != null) {
                // Reads an int constant and passes it to a method of the dialog window, both looked up by encoded names.
                val data = ENCODED_DATA
                val classSeed = data[7]
                val classValueSeed = data[27]
                val className = arrayOfNulls<Any>(1)
                decodeString(classSeed.toShort(), classValueSeed.toInt(), classSeed.toInt(), className)
                // The class name and the field name are rebuilt by decodeString from fixed
                // positions in ENCODED_DATA. The field is static, so getInt takes null.
                val constantsClass = Class.forName(className[0] as String)
                // 123 and 0x17 evaluates to 19, which is the offset seed for the field name.
                val fieldSeed = (DECODE_SEED and 0x17).toByte()
                val fieldValueSeed = data[7]
                val fieldName = arrayOfNulls<Any>(1)
                decodeString(
                    fieldSeed.toShort(),
                    fieldValueSeed.toInt(),
                    (fieldValueSeed.toInt() or 0x1c).toByte().toInt(),
                    fieldName
                )
                val constant = constantsClass.getField(fieldName[0] as String).getInt(null)
                try {
                    val arguments = arrayOf<Any?>(constant)
                    val targetSeed = data[31]
                    val targetValueSeed = data[27]
                    val targetLengthSeed = data[37]
                    val targetClassName = arrayOfNulls<Any>(1)
                    decodeString(
                        targetSeed.toShort(),
                        targetValueSeed.toInt(),
                        targetLengthSeed.toInt(),
                        targetClassName
                    )
                    val targetClass = Class.forName(targetClassName[0] as String)
                    val methodSeed = (-data[36]).toByte()
                    val methodValueSeed = data[27]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(
                        methodSeed.toShort(),
                        methodValueSeed.toInt(),
                        (methodValueSeed.toInt() or 0x1e).toByte().toInt(),
                        methodName
                    )
                    // The method is looked up with one primitive int parameter and invoked on the
                    // dialog window with the constant read above.
                    targetClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(window, *arguments)
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the underlying
                    // failure, and a throwable without a cause is rethrown as it is.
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
}
