/*
 * Koin definition that builds the item repository from two collaborators resolved from the scope:
 * the remote IxdaDorRemoteService and a DvbRepo, which DvbRepoDefinition is able to supply.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.IxdaDorItemRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object IxdaDorItemRepoDefinition : (Scope, ParametersHolder) -> IxdaDorItemRepo {
    private val ENCODED_CLASS_NAME = byteArrayOf()
    private const val CIPHER_SEED = 23

    /**
     * Both lookups must succeed before IxdaDorItemRepoImpl is constructed. If either
     * IxdaDorRemoteService or DvbRepo has no reachable definition, scope.get throws and no
     * repository is created. Injection parameters play no part in the result, and each call
     * returns a separate instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IxdaDorItemRepo {
        return IxdaDorItemRepoImpl(
            scope.get<IxdaDorRemoteService>(),
            scope.get<DvbRepo>()
        )
    }

    private fun decodeClassName(valueSeed: Int, indexSeed: Int, lengthSeed: Short): String {
        var value = 112 - valueSeed * 4
        var index = indexSeed * 4 + 4
        val lengthOffset = lengthSeed * 3
        val decoded = ByteArray(68 - lengthOffset)
        val last = 67 - lengthOffset
        var position = 0
        while (true) {
            decoded[position] = value.toByte()
            if (position == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            position++
            value = value - ENCODED_CLASS_NAME[index] - 3
            index++
        }
    }
}
