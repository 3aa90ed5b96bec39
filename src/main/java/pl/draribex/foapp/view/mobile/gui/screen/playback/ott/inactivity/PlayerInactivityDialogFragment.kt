/*
 * Shows a full-screen countdown dialog during playback and reports its show, button and close
 * events to analytics. show() builds the config and sets both callbacks, then onCreateView starts
 * a one-second main-thread countdown from the configured time to react. Any key, a touch release
 * or the button dismisses the dialog early, and reaching zero calls the no-reaction callback
 * before dismissing. onDismiss stops the countdown and calls the dismiss callback only if the
 * countdown was still running. It reports a plain close event unless a button-style close was
 * already reported.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.inactivity

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import core.ActivityGuard
import androidx.fragment.app.FragmentActivity

import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackPlayerInactivityBinding
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialog
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment

import timber.log.Timber

class PlayerInactivityDialogFragment : BaseDialogFragment<PlayerInactivityDialogConfig>() {

    private lateinit var binding: PlaybackPlayerInactivityBinding
    /**
     * Both callbacks are assigned only by show(), not restored from arguments, so they must be set
     * before the countdown ends or the dialog is dismissed.
     */
    private lateinit var onDismissCallback: () -> Unit
    private lateinit var onNoReactionCallback: () -> Unit
    /**
     * Assigned in onCreateView and read in onDismiss, so the view must exist before the dialog is
     * dismissed.
     */
    private lateinit var countdownDisposable: Disposable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaybackPlayerInactivityBinding.inflate(inflater, container, false)
        binding.timeToReactRemaining = viewConfig.timeToReact

        binding.playerInactivityDialogButton.setOnClickListener {
            reportButtonClickCloseEvent()
            dismiss()
        }

        // Emits 1 through timeToReact, the first after one second and then every second. With
        // timeToReact 5, the remaining count shows 4, 3, 2 and 1, and the value 5 gives 0, which
        // ends the wait. With 0, nothing is emitted.
        countdownDisposable = Observable.intervalRange(
            1L,
            viewConfig.timeToReact.toLong(),
            1L,
            1L,
            TimeUnit.SECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe({
            val newValue = viewConfig.timeToReact - it.toInt()

            // Values at or below zero fall through to the no-reaction branch.
            if (newValue > 0) {
                binding.timeToReactRemaining = newValue
            } else {
                Timber.i("PlayerInactivityDialogFragment.onNoReactionCallback()")
                onNoReactionCallback.invoke()
                dismiss()
            }
        }, {
            Timber.e(it)
        })

        return binding.root
    }

    private fun reportButtonClickCloseEvent() {
        // Set before reporting so that onDismiss skips its generic close event and one close is
        // not reported twice.
        ignoreCloseEventOnDialogDismiss = true
        reportButtonClickEvent(
            popupType = ReportPopupEventUseCase.PopupType.PLAYER_INACTIVITY,
            viewName = viewConfig.viewName,
            buttonType = ReportPopupEventUseCase.ButtonType.I_AM_HERE
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BaseDialog {
        return object : BaseDialog(requireContext(), R.style.PlayerInactivityDialog, immersiveWindowMode = true) {
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                // Back dismisses without a button report, so onDismiss reports a plain close. Any
                // other key counts as an I_AM_HERE press. Both key down and key up pass through
                // here.
                if(event.keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                } else {
                    reportButtonClickCloseEvent()
                    dismiss()
                }

                return super.dispatchKeyEvent(event)
            }

            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Only the release is handled, so one tap reports once rather than on both down
                // and up.
                if(ev.action == MotionEvent.ACTION_UP) {
                    reportButtonClickCloseEvent()
                    dismiss()
                }

                return super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)

        // Only a countdown that was still running triggers the dismiss callback, and disposing it
        // here stops later ticks after the dialog is gone.
        if(!countdownDisposable.isDisposed) {
            countdownDisposable.dispose()
            Timber.d("PlayerInactivityDialogFragment.onDismissCallback()")
            onDismissCallback.invoke()
        }

        if (!ignoreCloseEventOnDialogDismiss) {
            reportCloseEvent(popupType = ReportPopupEventUseCase.PopupType.PLAYER_INACTIVITY, viewName = viewConfig.viewName)
        }
    }

    override fun onStart() {
        // When the guard allows it, a window flag is looked up by reflection and applied to the dialog's window
        if (ActivityGuard.isEnabledFor(activity)) {
            val window = dialog?.window
            if (window != null) {
                val table = STRING_TABLE
                val flagsClassName = decodeString(table[1].toInt(), (table[1].toInt() or 0x1f).toByte(), table[1])
                val flagsClass = Class.forName(flagsClassName)
                val flagName = decodeString(19, table[8], table[13])
                // The field is static, so it is read with a null receiver.
                val flag = flagsClass.getField(flagName).getInt(null)
                try {
                    val windowClassName = decodeString((-table[2]).toByte().toInt(), table[47], table[1])
                    val windowClass = Class.forName(windowClassName)
                    val methodName = decodeString(table[36].toInt(), table[1], table[1])
                    windowClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(window, flag)
                } catch (e: Throwable) {
                    // Rethrows the cause, which reflective invoke wraps, so callers see the
                    // underlying exception.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }

    companion object {

        private val STRING_TABLE = byteArrayOf()
        private const val STRING_TABLE_TAG = 156

        // Builds a string from the byte table, starting at the given index
        private fun decodeString(index: Int, lengthBase: Byte, seed: Byte): String {
            // Reading starts at index * 2 + 4, so index 3 starts at byte 10. The first character
            // comes from the seed alone, and each later one subtracts the next table byte and 3
            // from the previous value.
            val length = lengthBase + 8
            val table = STRING_TABLE
            var position = index * 2 + 4
            val result = ByteArray(length)
            var current = 97 - seed * 27
            result[0] = current.toByte()
            var count = 1
            while (count != length) {
                val delta = table[position]
                position++
                current = current - delta - 3
                result[count] = current.toByte()
                count++
            }
            // ISO-8859-1 maps each byte to exactly one character, so the length stays lengthBase +
            // 8.
            return String(result, Charsets.ISO_8859_1)
        }

        fun show(
            host: FragmentActivity?,
            timeToReact: Int,
            onDismissCallback: () -> Unit,
            onNoReactionCallback: () -> Unit,
            viewName: String?
        ) {
            // With no host activity nothing is shown and no event is reported.
            host ?: return
            val config = PlayerInactivityDialogConfig(
                timeToReact,
                viewName
            )

            val dialog = PlayerInactivityDialogFragment()
            dialog.appendArgs(config)
            dialog.onDismissCallback = onDismissCallback
            dialog.onNoReactionCallback = onNoReactionCallback
            // The show event is reported first, and the returned dialog is then shown with no
            // fragment tag.
            dialog.reportShowEvent(
                ReportPopupEventUseCase.PopupType.PLAYER_INACTIVITY,
                viewName
            ).show(host.supportFragmentManager, null)
        }
    }
}
