/*
 * Shows a blocking progress popup that ignores back presses unless it was built as cancellable,
 * and calls an optional callback whenever it is dismissed. show creates a default instance, not
 * cancellable and with no callback. It returns the instance so the caller can dismiss it later.
 * Before the dialog starts, onStart applies a window setting through reflection.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import util.ActivityUtils
import pl.draribex.foapp.view.mobile.R

/**
 * isCancellable only governs the back press. onCancelCallback runs on every dismissal, not just on
 * a cancel.
 */
class ProgressDialog(
    private val isCancellable: Boolean = false,
    private val onCancelCallback: (() -> Any)? = null
) : DialogFragment(R.layout.progress_dialog) {

    companion object {
        private val ENCODED_BYTES = byteArrayOf()
        private const val ENCODING_OFFSET = 35

        fun show(activity: FragmentActivity): ProgressDialog =
            ProgressDialog()
                .apply {
                    // With a null tag the instance cannot be found by tag later, so the returned
                    // reference is the way to dismiss it.
                    show(activity.supportFragmentManager, null)
                }

        // Decodes a string from the embedded byte table
        private fun decodeString(lengthSeed: Int, valueSeed: Short, indexSeed: Byte): String {
            // Builds 39 - lengthSeed bytes, so lengthSeed must be at most 38. The first byte is
            // valueSeed * 27 + 70, and each later byte adds the table byte minus 3 to the previous
            // value. index is raised before each read, so the first read is at indexSeed + 5. For
            // example, indexSeed 2 and lengthSeed 36 read indices 7 and 8 for a 3-byte result.
            var value = valueSeed * 27 + 70
            var index = indexSeed + 4
            val decoded = ByteArray(39 - lengthSeed)
            val last = 38 - lengthSeed
            var position = 0
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                position++
                value = value + ENCODED_BYTES[index] - 3
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.ProgressDialog) {

            override fun onBackPressed() {
                // Back presses are swallowed when the dialog is not cancellable, so it stays up.
                if (isCancellable) {
                    super.onBackPressed()
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's dismissal handling, including after programmatic dismiss
        // calls.
        onCancelCallback?.invoke()
    }

    override fun onStart() {
        // Acts only with a usable activity and an existing window, while super.onStart always
        // runs.
        if (ActivityUtils.isUsable(activity)) {
            val window = dialog?.window
            if (window != null) {
                // Reads an int constant and passes it to a method of the dialog window, both looked up by reflection
                val encoded = ENCODED_BYTES
                val fieldOwner = Class.forName(
                    decodeString(encoded[7].toInt(), encoded[27].toShort(), encoded[13])
                )
                val fieldSeed = encoded[7]
                val flag = fieldOwner.getField(
                    decodeString((encoded[32] + 1).toByte().toInt(), fieldSeed.toShort(), (fieldSeed.toInt() or 0x25).toByte())
                ).getInt(null)
                try {
                    val targetSeed = encoded[27]
                    val target = Class.forName(
                        decodeString(encoded[37].toInt(), targetSeed.toShort(), (targetSeed.toInt() or 0x2e).toByte())
                    )
                    val methodSeed = encoded[27]
                    target.getMethod(
                        decodeString((ENCODING_OFFSET - 4).toByte().toInt(), methodSeed.toShort(), (methodSeed.toInt() or 0x40).toByte()),
                        Int::class.java
                    ).invoke(window, flag)
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper and rethrows the invoked method's own
                    // exception. The field lookup happens outside the try, so its exceptions are
                    // not unwrapped.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }
}
