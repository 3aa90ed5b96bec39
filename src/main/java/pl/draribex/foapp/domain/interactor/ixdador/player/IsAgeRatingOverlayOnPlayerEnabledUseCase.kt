/*
 * Reports whether the age-rating overlay is enabled on the player, read from the API info and
 * false when no API info is available. guardedInvoke reads a flag reflectively instead:
 * decodeString rebuilds a class name and a method name from the companion's byte table, and that
 * method is then invoked on the ApiInfo instance.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

class IsAgeRatingOverlayOnPlayerEnabledUseCase(
    private val getApiInfoUseCase: GetApiInfoUseCase,
) {

    companion object {
        private val ENCODED_BYTES: ByteArray = byteArrayOf()
        private const val DECODER_KEY = 212

        // Builds a string from ENCODED_BYTES by accumulating byte deltas.
        private fun decodeString(seed: Byte, offset: Short, lengthFactor: Int, out: Array<Any?>) {
            // The first output byte is 112 - offset * 9, and each later byte is the previous one
            // plus source[index] - 1. Index starts at 46 - seed * 43 and advances before each
            // read. The length is lengthFactor * 10 + 34, so a factor of 0 gives 34 bytes and a
            // factor of 1 gives 44.
            var value = 112 - offset * 9
            var index = 46 - seed * 43
            val length = lengthFactor * 10 + 34
            val source: ByteArray? = ENCODED_BYTES
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = length + index - 1
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO-8859-1 maps each byte to one char, so the string has exactly length
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![index]
                position = next
                value = value + delta - 1
            }
        }
    }

    // The API info's flag; the guarded reflective read (guardedInvoke) names its class and method from a table this build does not carry.
    operator fun invoke(): Boolean = getApiInfoUseCase()?.ageRatingOverlay ?: false

    private fun guardedInvoke(): Boolean {
        val apiInfo: ApiInfo = getApiInfoUseCase() ?: return false
        // The flag is read reflectively; class and method names are stored encoded.
        return try {
            val bytes = ENCODED_BYTES
            val first = bytes[17]
            val second = bytes[79]
            val classNameHolder = arrayOfNulls<Any>(1)
            decodeString(first, second.toShort(), first.toInt(), classNameHolder)
            val apiInfoClass = Class.forName(classNameHolder[0] as String)
            val methodNameHolder = arrayOfNulls<Any>(1)
            decodeString(second, first.toShort(), second.toInt(), methodNameHolder)
            apiInfoClass.getMethod(methodNameHolder[0] as String).invoke(apiInfo) as Boolean
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so
            // rethrowing the cause surfaces the original error.
            throw e.cause ?: e
        }
    }
}
