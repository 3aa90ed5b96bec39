/*
 * Builds the PostWatchedBookmarkUseCase for a Koin definition. invoke resolves an Android Context
 * and an IxdaDorRemoteService from the scope it is given, then passes both to
 * LegacyPostWatchedBookmarkUseCaseImpl, so code asking for the interface receives the legacy
 * implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.bookmark.LegacyPostWatchedBookmarkUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x60 : (Scope, ParametersHolder) -> PostWatchedBookmarkUseCase {
    private val encodedBytes = byteArrayOf()
    private val seed = 101
    /**
     * Koin calls this with the requesting scope. The ParametersHolder is never read, so parameters
     * passed at injection time have no effect on the result.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PostWatchedBookmarkUseCase {
        // Both lookups are by type alone. If no Context or remote service is bound, Koin throws
        // here and no use case is built.
        val androidContext: Context = scope.get(qualifier = null)
        val ixdaDorService: IxdaDorRemoteService = scope.get()
        return LegacyPostWatchedBookmarkUseCaseImpl(androidContext, ixdaDorService)
    }

    // Rebuilds a string from encodedBytes: each output byte is the running sum of the stored steps.
    private fun decodeString(offsetSeed: Short, valueSeed: Short, lengthSeed: Byte): String {
        val source = encodedBytes
        var index = 4 - offsetSeed * 3
        val lengthFactor = lengthSeed * 3
        var value = 112 - valueSeed * 4
        val out = ByteArray(68 - lengthFactor)
        val last = 67 - lengthFactor
        var pos = 0
        while (true) {
            out[pos] = value.toByte()
            if (pos == last) break
            pos++
            val step = source[index].toInt()
            index++
            value = value + step - 3
        }
        // Each byte maps to the char with the same code (high byte zero).
        return String(out, Charsets.ISO_8859_1)
    }
}
