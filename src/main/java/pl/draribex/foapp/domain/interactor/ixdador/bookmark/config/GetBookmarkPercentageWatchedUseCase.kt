/*
 * Reads the watched-percentage setting from the API info's bookmark settings, returning -1 with a
 * logged error when the API info is null. Any throwable raised while reading it is rethrown as its
 * cause when it has one. The companion also holds a helper that rebuilds strings from a byte
 * table.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class GetBookmarkPercentageWatchedUseCase(
    private val getApiInfo: GetApiInfoUseCase,
    private val logger: DevLogger
) {

    companion object {
        private const val LOG_TAG = "GetBookmarkPercentageWatchedUseCase"

        // Class and method names used for the reflective getter call are stored encoded
        private val ENCODED_NAMES = byteArrayOf()

        /**
         * Builds a string of lengthIndex * 29 + 20 bytes. The first byte is seedIndex * 9 + 103,
         * and each later byte is the previous one minus the next table entry minus one. Table
         * entries are read starting at offsetIndex * 48 + 4.
         */
        private fun decodeName(offsetIndex: Int, lengthIndex: Int, seedIndex: Int): String {
            var value = seedIndex * 9 + 103
            val data = ENCODED_NAMES
            var index = offsetIndex * 48 + 4
            val length = lengthIndex * 29 + 20
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (++pos == length) break
                val delta = data[index++]
                value = value - delta - 1
            }
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
            // byte count.
            return String(out, Charsets.ISO_8859_1)
        }
    }

    operator fun invoke(): Int {
        val apiInfo = getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get bookmark percentage watched - apiInfo is null. This should not happen!")
            return -1
        }

        val bookmarkInfo = apiInfo.bookmarkInfo
        try {
            // the guarded lookup below reads this getter of BookmarkInfo
            return bookmarkInfo.percentageWatched
            val data = ENCODED_NAMES
            val targetClass = Class.forName(decodeName(data[70].toInt(), data[21].toInt(), data[21].toInt()))
            val getterName = decodeName(data[21].toInt(), data[70].toInt(), data[70].toInt())
            return targetClass.getMethod(getterName).invoke(bookmarkInfo) as Int
        } catch (e: Throwable) {
            // Unwraps one level, so a wrapped failure reaches the caller as its underlying
            // exception.
            throw e.cause ?: e
        }
    }
}
