/*
 * A confirmation dialog for forgetting the signed-in account: accepting sends a forget-account
 * request off the main thread and logs out when it succeeds, while declining, pausing or a failed
 * request just dismiss the dialog. onCreateView inflates the binding, onCreateDialog colours the
 * window, and onViewCreated rounds the inner layout and wires the two buttons. onStart may use
 * reflection to read a static int field and pass it to a method called on the dialog's window;
 * decodeString rebuilds the class, field and method names from encodedData. Request subscriptions
 * go into the disposables held by BaseDialogFragment.
 */
package pl.prilatro.obvolor.portal.fragments

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import o.getCodedOutput
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ForgetMeDialogFragmentBinding
import pl.prilatro.obvolor.portal.managers.ErrorManager_
import pl.prilatro.obvolor.portal.managers.LoginManager_
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_

class ForgetMeDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView; reading binding before that throws.
     */
    private var _binding: pl.prilatro.obvolor.portal.databinding.ForgetMeDialogFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Each manager is created on first use through requireContext(), so that first access must
     * happen while the fragment is attached.
     */
    private val apiClient: IxdaDorClient_ by lazy {
        IxdaDorClient_.getInstance_(requireContext())
    }

    private val loginManager: LoginManager_ by lazy {
        LoginManager_.getInstance_(requireContext())
    }

    private val errorManager: ErrorManager_ by lazy {
        ErrorManager_.getInstance_(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        _binding = pl.prilatro.obvolor.portal.databinding.ForgetMeDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val backgroundColor = ContextCompat.getColor(dialog.context, R.color.limited_content_background)
        // The window is nullable; without one, the default background stays.
        dialog.window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInnerLayoutBackground()
        binding.notAcceptedButton.setOnClickListener {
            onNotAccept()
        }
        binding.acceptedButton.setOnClickListener {
            onAccept()
        }
    }

    protected fun onAccept() {
        // The request runs on the io scheduler and its result arrives on the main thread, so
        // logout and dismiss run on the UI thread; the subscription is kept in disposables.
        disposables += apiClient.forgetAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Logout happens only after the server reports success.
                loginManager.logout()
                dismiss()
            }, { throwable ->
                dismiss()
                // The dialog is dismissed before the error is reported; activity is passed as is
                // and may be null once the fragment is detached.
                errorManager.onError(activity, throwable)
            })
    }

    protected fun onNotAccept() {
        dismiss()
    }

    override fun onPause() {
        // Pausing closes the dialog, so the user has to reopen it to confirm.
        dismiss()
        super.onPause()
    }

    private fun setInnerLayoutBackground() {
        // All four corners share one radius; the fill colour differs from the window colour set in
        // onCreateDialog.
        val cornerRadius = resources.getDimension(R.dimen.forget_me_dialog_corner_radius)
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()
        val color = ContextCompat.getColor(requireContext(), R.color.tile_item_background)
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.fillColor = ColorStateList.valueOf(color)
        binding.innerLayout.background = shapeDrawable
    }

    override fun onStart() {
        // The reflective call runs only when getCodedOutput.a(activity) returns true and the
        // dialog has a window; otherwise onStart only calls super.
        if (getCodedOutput.a(activity)) {
            val dialog = this.dialog
            val window: Any? = dialog?.window
            if (window != null) {
                val data = encodedData
                val first = data[7]
                val classNameOut = arrayOfNulls<Any>(1)
                // Byte 7 serves as both offset and seed, and the length is that byte with its low
                // five bits set.
                decodeString(first.toInt(), (first.toInt() or 0x1f).toByte().toShort(), first.toInt(), classNameOut)
                val flagsClass = Class.forName(classNameOut[0] as String)
                val fieldOffset = (data[37] - 1).toByte()
                val fieldLength = data[71]
                val fieldSeed = data[27]
                val fieldNameOut = arrayOfNulls<Any>(1)
                decodeString(fieldOffset.toInt(), fieldLength.toShort(), fieldSeed.toInt(), fieldNameOut)
                // getInt(null) reads a static field, and its value becomes the single argument of
                // the later call.
                val flagValue = flagsClass.getField(fieldNameOut[0] as String).getInt(null)
                try {
                    val args = arrayOf<Any?>(flagValue)
                    val targetOffset = data[31]
                    val targetLength = data[21]
                    val targetSeed = data[7]
                    val targetClassOut = arrayOfNulls<Any>(1)
                    decodeString(targetOffset.toInt(), targetLength.toShort(), targetSeed.toInt(), targetClassOut)
                    val targetClass = Class.forName(targetClassOut[0] as String)
                    val methodOffset = (-data[36]).toByte()
                    val methodLength = data[7]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeString(methodOffset.toInt(), methodLength.toShort(), methodLength.toInt(), methodNameOut)
                    // The method is looked up with one primitive int parameter and invoked on the
                    // window.
                    targetClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(window, *args)
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the exception raised inside the invoked method
                    // rather than its reflective wrapper.
                    throw e.cause ?: e
                }
            }
        }
        super.onStart()
    }

    companion object {
        val TAG: String = ForgetMeDialogFragment::class.java.name

        private val encodedData = byteArrayOf()

        // Decodes a string from encodedData and stores it in out[0].
        private fun decodeString(offset: Int, length: Short, seed: Int, out: Array<Any?>) {
            // Reading starts at offset*2+4, so an offset of 3 starts at index 10.
            var index = offset * 2 + 4
            val data = encodedData
            // The first output byte depends only on the seed: a seed of 1 gives 70.
            var value = 97 - seed * 27
            // Output is length+8 bytes; a length of 2 gives 10 bytes and reads 9 step bytes from
            // data.
            val size = length + 8
            val result = ByteArray(size)
            var position = 0
            result[position++] = value.toByte()
            if (position != size) {
                // Each later byte is the previous value plus the current data byte minus 3; the
                // sum accumulates as an Int and is truncated only when it is stored.
                var step = data[index].toInt()
                while (true) {
                    index++
                    value = value + step - 3
                    result[position++] = value.toByte()
                    if (position == size) {
                        break
                    }
                    step = data[index].toInt()
                }
            }
            // ISO_8859_1 maps each byte to one char, so the string length equals size.
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}
