/*
 * Koin definition that builds PlaybackRepoImpl around the IxdaDorRemoteService found in the
 * requesting scope. It follows the same single-dependency pattern as the category and section
 * definitions.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.PlaybackRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object PlaybackRepoDefinition : (Scope, ParametersHolder) -> PlaybackRepo {
    private val ENCODED_CLASS_NAME = byteArrayOf()
    private const val CIPHER_SEED = 104

    /**
     * Parameters passed at injection time are ignored, and the repository's only input is the
     * remote service. A missing IxdaDorRemoteService definition therefore makes scope.get throw
     * when a PlaybackRepo is first requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackRepo {
        return PlaybackRepoImpl(
            scope.get<IxdaDorRemoteService>()
        )
    }

    private fun decodeClassName(lengthSeed: Short, indexSeed: Int, valueSeed: Byte): String {
        var index = 4 - indexSeed * 4
        var value = valueSeed * 4 + 112
        val length = 68 - lengthSeed * 2
        val decoded = ByteArray(length)
        var position = 0
        decoded[position] = value.toByte()
        while (++position != length) {
            value = value - ENCODED_CLASS_NAME[index] - 3
            index++
            decoded[position] = value.toByte()
        }
        return String(decoded, Charsets.ISO_8859_1)
    }
}
