/*
 * Supplies Koin with the recipe for a CategoryRepo, as a function of type (Scope,
 * ParametersHolder) -> T. When a CategoryRepo is requested, invoke resolves the
 * IxdaDorRemoteService registered in the same scope and wraps it in a new CategoryRepoImpl.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.CategoryRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.CategoryRepo

internal object CategoryRepoDefinition : (Scope, ParametersHolder) -> CategoryRepo {
    private val ENCODED_CLASS_NAME = byteArrayOf()
    private const val CIPHER_SEED = 105

    /**
     * Injection parameters are ignored. The remote service is the only input, so an
     * IxdaDorRemoteService must be resolvable from this scope, or scope.get throws before any
     * repository exists. Each call constructs a separate CategoryRepoImpl.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryRepo {
        return CategoryRepoImpl(
            scope.get<IxdaDorRemoteService>()
        )
    }

    private fun decodeClassName(valueSeed: Int, indexSeed: Int, lengthSeed: Int): String {
        val lengthOffset = lengthSeed * 2
        var value = valueSeed * 4 + 112
        var index = 3 - indexSeed * 4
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
