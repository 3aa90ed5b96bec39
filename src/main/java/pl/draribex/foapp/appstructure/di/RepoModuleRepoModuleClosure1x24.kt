/*
 * Koin definition that yields a SubscriberRepo: invoke asks the scope for IxdaDorRemoteService and
 * passes it to SubscriberRepoImpl.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.SubscriberRepoImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.SubscriberRepo

internal object RepoModuleRepoModuleClosure1x24 : Function2<Scope, ParametersHolder, SubscriberRepo> {

    private val ENCODED_BYTES: ByteArray = byteArrayOf()
    private const val CHECK_VALUE = 166

    /**
     * Called by Koin with the requesting scope; parametersHolder is not read, so any parameters
     * supplied when SubscriberRepo is requested have no effect on the result.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscriberRepo {
        // IxdaDorRemoteService is resolved by type without a qualifier; if no definition for it is
        // reachable from this scope, Koin throws and no repo is created.
        return SubscriberRepoImpl(
            scope.get<IxdaDorRemoteService>()
        )
    }

    // Decodes the class name of the service looked up above.
    private fun decodeString(start: Int, length: Int, offset: Int): String {
        val source: ByteArray? = ENCODED_BYTES
        val size = length * 4 + 68
        var index = 4 - offset * 2
        var current = 112 - start * 4
        val result = ByteArray(size)
        if (source == null) {
            current = size + -index - 3
            index++
        }
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = current.toByte()
            if (next == size) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
            }
            current = current + -source!![index] - 3
            index++
            position = next
        }
    }

}
