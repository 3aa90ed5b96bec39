/*
 * Supplies a dependency from a component's Koin default scope, its class named by a string rebuilt
 * at runtime from a byte table.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NavigationFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    /**
     * Two table bytes set the start and length inputs of decode; Class.forName throws
     * ClassNotFoundException if the rebuilt name matches no class.
     */
    override fun invoke(): Any {
        val defaultScope = callbacks.getDefaultScope()
        val data = ENCODED_DATA
        val lengthFactor = (data[8] - 1).toByte()
        val offset = data[11]
        // the injected type is resolved from an encoded class name
        val className = decode(lengthFactor.toShort(), lengthFactor, offset)
        return defaultScope.get<Any>(Class.forName(className).kotlin, qualifier, parameters)
    }

    private companion object {
        private val ENCODED_DATA = byteArrayOf()
        private const val SEED = 51

        /**
         * Returns 46 - 4 * lengthFactor characters: the first is 112 - 2 * start, each later one
         * is the previous minus the next table byte from offsetBase + 5 on, and every byte is read
         * as unsigned.
         */
        private fun decode(start: Short, lengthFactor: Byte, offsetBase: Byte): String {
            val length = 46 - lengthFactor * 4
            var index = offsetBase + 4
            var value = 112 - start * 2
            val data = ENCODED_DATA
            val out = ByteArray(length)
            var position: Int
            if (data == null) {
                value = length - index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                index++
                if (next == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -data[index]
                position = next
            }
        }
    }
}
