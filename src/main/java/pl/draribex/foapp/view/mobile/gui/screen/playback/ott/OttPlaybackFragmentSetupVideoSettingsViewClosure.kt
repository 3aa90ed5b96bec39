/*
 * Bound reference to onTrackSettingsChanged, taking one Track, whose owner class is loaded by name
 * at construction. ownerClassName reads one table byte and uses it for all three decode arguments.
 * It gets the rebuilt name back through a one-slot array before Class.forName loads it, and a name
 * that does not resolve makes the constructor throw ClassNotFoundException. invoke casts the
 * receiver to OttPlaybackViewModel and forwards the track.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import kotlin.jvm.internal.FunctionReferenceImpl
import com.ixdador.player.lib.tracks.tracktype.Track

internal class OttPlaybackFragmentSetupVideoSettingsViewClosure @Throws(ClassNotFoundException::class) constructor(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, Class.forName(ownerClassName()), "onTrackSettingsChanged", "onTrackSettingsChanged(Lcom/ixdador/player/lib/tracks/tracktype/Track;)V", 0),
    Function1<Track, Any?> {

    override fun invoke(p1: Track) = (receiver as OttPlaybackViewModel).onTrackSettingsChanged(p1)

    private companion object {
        private val encoded: ByteArray = byteArrayOf()
        private val seed: Int = 106

        private fun ownerClassName(): String {
            val b = encoded[17]
            val b1 = b
            val out = arrayOfNulls<Any>(1)
            decode(b.toShort(), b1, b1, out)
            return out[0] as String
        }

        // Rebuilds an obfuscated string from the encoded bytes into out[0].
        private fun decode(s: Short, b: Byte, b1: Byte, out: Array<Any?>) {
            var value = b * 3 + 4
            val source = encoded
            // Length grows by three per unit of b1, so b1 = 2 gives 3 * 2 + 72 = 78 bytes.
            val length = b1 * 3 + 72
            val start = s * 3 + 112
            val result = ByteArray(length)
            run block@{
                var index: Int
                var step: Int
                var pos: Int
                if (source == null) {
                    index = value
                    step = length
                    pos = 0
                } else {
                    // Table reading starts at the index derived from b, while the first output
                    // byte comes from start.
                    index = value
                    value = start
                    pos = 1
                    result[0] = value.toByte()
                    // The loop is skipped entirely only when length is 1, leaving just the first
                    // byte.
                    if (pos == length) {
                        return@block
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    // Running difference: each output byte is the previous byte minus the table
                    // byte read for it.
                    value += -step
                    index++
                    val current = pos
                    pos = current + 1
                    result[current] = value.toByte()
                    // The loop ends once pos reaches length, so exactly length bytes are written
                    // before the string is built.
                    if (pos == length) {
                        break
                    }
                    step = source[index].toInt()
                }
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}
