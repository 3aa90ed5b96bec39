/*
 * Deferred supplier that resolves a ViewModel class by name and asks Koin for an instance of it
 * from the stored ViewModelStoreOwner. Each invoke rebuilds the class name from the companion byte
 * table through decode and loads it with Class.forName. An unresolvable name therefore throws when
 * the supplier is called rather than when it is built. The qualifier and parameter factory are
 * passed through unchanged.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OttPlaybackFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val b = encoded[17]
        val b1 = b
        val out = arrayOfNulls<Any>(1)
        decode(b.toInt(), b1.toShort(), b1.toInt(), out)
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = Class.forName(out[0] as String).kotlin as KClass<ViewModel>
        return owner.getViewModel(
            qualifier,
            viewModelClass,
            parameters,
        )
    }

    private companion object {
        private val encoded: ByteArray = byteArrayOf()
        private val seed: Int = 83

        // Rebuilds an obfuscated string from the encoded bytes into out[0].
        private fun decode(i: Int, s: Short, i1: Int, out: Array<Any?>) {
            // The result holds 72 - 3*s bytes and last is its final index, so s = 2 gives 66 bytes
            // ending at index 65.
            val shift = s * 3
            var value = i * 2 + 112
            var index = i1 * 4 + 4
            val source = encoded
            val result = ByteArray(72 - shift)
            val last = 71 - shift
            var pos: Int
            if (source == null) {
                value = -value + index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                pos++
                value = -source[index] + value
                index++
            }
        }
    }
}
