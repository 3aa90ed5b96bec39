/*
 * Builds a SetVodWatchedUseCase for Koin from three unqualified dependencies: an IxdaDorClient, a
 * LoginManager and a WatchedManager. It passes them to the constructor in that order. The object
 * also holds a byte array that a private routine reads to build a string as a running byte sum.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.bookmarks.SetVodWatchedUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x121 : Function2<Scope, ParametersHolder, SetVodWatchedUseCase> {
    /**
     * Source bytes for decodeString. Each output byte after the first adds one of these values to
     * the running total.
     */
    private val encodedBytes = byteArrayOf()
    private val decodeSeed: Int = 118

    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): SetVodWatchedUseCase {
        // The three lookups run in sequence, and a missing definition for any one of them throws
        // before the use case is built.
        val ixdaDorClient: IxdaDorClient = `$this$factory`.get(IxdaDorClient::class, null, null)
        val loginManager: LoginManager = `$this$factory`.get(LoginManager::class, null, null)
        val watchedManager: WatchedManager = `$this$factory`.get(WatchedManager::class, null, null)
        return SetVodWatchedUseCase(ixdaDorClient, loginManager, watchedManager)
    }

    // Decodes a class name from encodedBytes into out[0].
    private fun decodeString(start: Short, length: Int, seed: Short, out: Array<Any?>) {
        // The starting total comes from the seed. For seed 5 it is 112 - 10 = 102, and this
        // becomes the first output byte once toByte truncates it to 8 bits.
        var value = 112 - seed * 2
        val source = encodedBytes
        // Each start unit skips four source bytes, after a fixed offset of four, so start 2 begins
        // reading at index 12.
        var index = start * 4 + 4
        val doubledLength = length * 2
        // The output buffer always holds 2*length+46 bytes. For length 3 that is 52 bytes with
        // lastIndex 51, so 51 source bytes are read.
        val result = ByteArray(doubledLength + 46)
        val lastIndex = doubledLength + 45
        var position = -1
        if (source == null) {
            index++
            value = lastIndex + value
        }
        while (true) {
            // The current total is written before the end check, which means the final byte is
            // stored without reading any further source byte.
            position++
            result[position] = value.toByte()
            if (position == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
                // buffer length.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // The caller must choose start and length so that every index stays inside source, or
            // this read throws ArrayIndexOutOfBoundsException.
            val next = source[index]
            index++
            value += next
        }
    }
}
