/*
 * Supplies Koin with the recipe for a SectionRepo, as a function of type (Scope, ParametersHolder)
 * -> T. When a SectionRepo is requested, invoke resolves the IxdaDorRemoteService registered in
 * the same scope and wraps it in a new SectionRepoImpl.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SectionRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.SectionRepo

internal object SectionRepoDefinition : (Scope, ParametersHolder) -> SectionRepo {
    private val ENCODED_CLASS_NAME = byteArrayOf()
    private const val CIPHER_SEED = 15

    /**
     * Injection parameters are ignored. The remote service is the only input, so an
     * IxdaDorRemoteService must be resolvable from this scope, or scope.get throws before any
     * repository exists. Each call constructs a separate SectionRepoImpl.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SectionRepo {
        return SectionRepoImpl(
            scope.get<IxdaDorRemoteService>()
        )
    }

    private fun decodeClassName(lengthSeed: Short, indexSeed: Byte, valueSeed: Byte): String {
        var value = 112 - valueSeed * 2
        val lengthOffset = lengthSeed * 4
        var index = 3 - indexSeed * 2
        val decoded = ByteArray(lengthOffset + 68)
        val last = lengthOffset + 67
        var position = 0
        while (true) {
            index++
            decoded[position] = value.toByte()
            if (position == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            val next = ENCODED_CLASS_NAME[index]
            position++
            value = value + next - 3
        }
    }
}
