/*
 * Bound reference to a zero-argument toggleControlsVisibility method whose owning class is
 * resolved by name when the object is constructed. ownerClassName picks two bytes from the
 * companion table, passes them to decode, and reads the rebuilt string back from a one-slot array.
 * Class.forName then loads that class, so construction throws ClassNotFoundException if the name
 * does not resolve. invoke casts the receiver to ControlsView and calls the method.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import kotlin.jvm.internal.FunctionReferenceImpl
import pl.draribex.ixdador.ui.ControlsView

internal class OttPlaybackFragmentSetupPlayerViewClosure1x5 @Throws(ClassNotFoundException::class) constructor(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, Class.forName(ownerClassName()), "toggleControlsVisibility", "toggleControlsVisibility()V", 0),
    Function0<Any?> {

    override fun invoke() = (receiver as ControlsView).toggleControlsVisibility()

    private companion object {
        private val encoded: ByteArray = byteArrayOf()
        private val seed: Int = 19

        private fun ownerClassName(): String {
            val b = encoded[30]
            val b1 = encoded[15]
            val out = arrayOfNulls<Any>(1)
            decode(b.toShort(), b.toShort(), b1.toInt(), out)
            return out[0] as String
        }

        // Rebuilds an obfuscated string from the encoded bytes into out[0].
        private fun decode(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            var value = s * 2 + 112
            // Output length drops by three for each unit of s1, so s1 = 2 gives 29 bytes.
            val length = 35 - s1 * 3
            var index = i + 4
            val source = encoded
            val result = ByteArray(length)
            var pos: Int
            if (source == null) {
                value = value + -index - 2
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Running difference: each next byte is the previous value minus the next table
                // byte minus 2.
                value = value + -source[index] - 2
                pos = next
            }
        }
    }
}
