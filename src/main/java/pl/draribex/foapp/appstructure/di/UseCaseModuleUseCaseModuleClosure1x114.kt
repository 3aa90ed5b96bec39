/*
 * Builds a SendPhoneNumberUseCase for Koin from an IxdaDorClient resolved out of the requesting
 * scope. The caller's ParametersHolder is not consulted.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.rent.SendPhoneNumberUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x114 : Function2<Scope, ParametersHolder, SendPhoneNumberUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): SendPhoneNumberUseCase {
        // This resolves the unqualified IxdaDorClient binding, and Koin raises an exception if
        // that type has no definition.
        val ixdaDorClient: IxdaDorClient = `$this$factory`.get(IxdaDorClient::class, null, null)
        return SendPhoneNumberUseCase(ixdaDorClient)
    }
}
