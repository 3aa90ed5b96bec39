/*
 * Koin definition that wires OnLoginSuccessUseCase to four collaborators resolved from the scope:
 * the IxdaDorClient, the PreferencesManager_ instance, the TimeProvider and the LoginManager.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.OnLoginSuccessUseCase
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object UseCaseModuleUseCaseModuleClosure1x104 : Function2<Scope, ParametersHolder, OnLoginSuccessUseCase> {
    private val encodedName: ByteArray = byteArrayOf()
    private val encodedNameTag: Int = 91

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OnLoginSuccessUseCase {
        val client = scope.get<IxdaDorClient>()
        val managerPreferences = scope.get<PreferencesManager_>()
        val timeProvider = scope.get<TimeProvider>()
        val loginManager = scope.get<LoginManager>()

        // All four are resolved before construction, so if any of them has no registration, get
        // throws and no use case is created.
        return OnLoginSuccessUseCase(client, managerPreferences, timeProvider, loginManager)
    }

    private fun decodeName(seed: Int, offset: Short, length: Short, out: Array<Any?>) {
        var position = offset + 4
        val sizeShift = length * 4
        val bytes = encodedName
        var value = seed * 3 + 112
        val decoded = ByteArray(46 - sizeShift)
        val last = 45 - sizeShift
        var index = -1
        if (bytes == null) {
            value += position
            index = -1
        }
        while (true) {
            index++
            position++
            decoded[index] = value.toByte()
            if (index == last) {
                out[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            value += bytes[position]
        }
    }
}
