/*
 * Koin definition that produces an UpsellRepo by resolving IxdaDorRemoteService from the scope and
 * passing it to UpsellRepositoryImpl, ignoring the parameters holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.UpsellRepositoryImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.UpsellRepo

internal object RepoModuleRepoModuleClosure1x22 : Function2<Scope, ParametersHolder, UpsellRepo> {

    private val ENCODED_BYTES: ByteArray = byteArrayOf()
    private const val CHECK_VALUE = 171

    /**
     * Runs each time Koin needs to create an UpsellRepo; whether that happens once or per request
     * depends on how the definition is registered, not on this object.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpsellRepo {
        // The service is resolved by type alone with no qualifier, so the default
        // IxdaDorRemoteService binding is used, and Koin throws if none is reachable from this
        // scope.
        return UpsellRepositoryImpl(
            scope.get<IxdaDorRemoteService>()
        )
    }

    // Decodes the class name of the service looked up above.
    private fun decodeString(start: Int, length: Byte, offset: Int): String {
        var current = start * 2 + 112
        val source: ByteArray? = ENCODED_BYTES
        var index = 3 - offset * 4
        val size = length * 3 + 68
        val result = ByteArray(size)
        if (source == null) {
            current = size + -current - 3
        }
        var position = 0
        while (true) {
            val next = position + 1
            index++
            result[position] = current.toByte()
            if (next == size) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
            }
            current = current + -source!![index] - 3
            position = next
        }
    }
}
