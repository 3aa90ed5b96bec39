/*
 * Base dialog fragment that reads its typed view config from the fragment arguments in onCreate,
 * and in onStart makes one reflective call on the dialog window before the normal start.
 * createConfigArgs writes the config into a Bundle, and CoreFragmentDelegate reads it back,
 * falling back to an empty config. The class, field and method names for the reflective call are
 * built at runtime by decodeString from the companion's byte table.
 */
package pl.prilatro.obvolor.portal.core

import android.os.Bundle
import base.ActivityCheck
import pl.prilatro.obvolor.portal.fragments.BaseDialogFragment

open class CoreDialogFragment<VC : ViewConfig> : BaseDialogFragment() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException;
     * subclasses may reassign it.
     */
    lateinit var viewConfig: VC
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewConfig = CoreFragmentDelegate.getViewConfigFromArguments(arguments)
    }

    override fun onStart() {
        // The block runs only when ActivityCheck.applies accepts the host activity and a dialog
        // window exists; otherwise control goes straight to super.onStart.
        if (ActivityCheck.applies(activity)) dialog?.window?.let {
            // Class, field and method names are decoded at runtime from encodedStrings.
            val bytes = encodedStrings
            val className = arrayOfNulls<Any>(1)
            decodeString(bytes[7].toShort(), (-bytes[36]).toByte().toShort(), bytes[7].toInt(), className)
            val targetClass = Class.forName(className[0] as String)
            val fieldName = arrayOfNulls<Any>(1)
            decodeString(bytes[27].toShort(), bytes[20].toShort(), (bytes[20].toInt() shl 1).toByte().toInt(), fieldName)
            // Reads a static int field of the loaded class with a null receiver. It then passes
            // that value to a one-int method looked up on the second named class and invoked on
            // the window.
            targetClass.getField(fieldName[0] as String).getInt(null).let { fieldValue ->
                try {
                    val methodOwnerName = arrayOfNulls<Any>(1)
                    decodeString(bytes[7].toShort(), bytes[26].toShort(), bytes[37].toInt(), methodOwnerName)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(bytes[7].toShort(), bytes[7].toShort(), (bytes[7].toInt() or 0x1f).toByte().toInt(), methodName)
                    Class.forName(methodOwnerName[0] as String)
                        .getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(it, fieldValue)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, and other errors are rethrown as they are.
                    throw e.cause ?: e
                }
            }
        }
        // The window call comes before super.onStart, so it takes effect before DialogFragment
        // shows the dialog.
        super.onStart()
    }

    companion object {
        private const val stringKey = 93
        private val encodedStrings = byteArrayOf()

        /**
         * Builds a string of 39 - diffKey bytes as a running sum. The first byte comes from
         * startIndex, and each later byte adds encodedStrings[index] - 3, with index starting at
         * 70 - 2 * endIndex. For diffKey 30 that is 9 bytes drawn from 8 table entries. The text
         * is decoded as ISO-8859-1 and stored in outArray[0] rather than returned.
         */
        private fun decodeString(
            startIndex: Short,
            endIndex: Short,
            diffKey: Int,
            outArray: Array<Any?>
        ) {
            var index = 70 - endIndex * 2
            var startIndexBitwiseInt = 97 - startIndex * 27
            val array: ByteArray = ByteArray(39 - diffKey)
            val lastIndex: Int = 38 - diffKey
            var position = 0
            if (encodedStrings == null) {
                startIndexBitwiseInt = index++ + startIndexBitwiseInt - 3
                position = 0
            }

            while (true) {
                // Only the low 8 bits of the running sum are kept, so sums past a byte's range
                // wrap.
                array[position] = startIndexBitwiseInt.toByte()
                val next = position + 1
                // The loop stops right after filling the last slot, so the table is read lastIndex
                // times, one fewer than the array length.
                if (position == lastIndex) {
                    outArray[0] = String(array, Charsets.ISO_8859_1)
                    return
                }

                startIndexBitwiseInt += encodedStrings[index++] - 3
                position = next
            }
        }

        fun createConfigArgs(config: ViewConfig): Bundle =
            Bundle().apply {
                putParcelable(ViewConfig.EXTRA_CONFIG_KEY, config)
            }
    }
}
