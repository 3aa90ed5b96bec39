/*
 * Builds a GetPaymentVerificationUseCase for Koin, injecting an IxdaDorClient resolved from the
 * requesting scope. The parameters passed by the caller are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentVerificationUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x115 : Function2<Scope, ParametersHolder, GetPaymentVerificationUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): GetPaymentVerificationUseCase {
        // The local is named galaxyClient, but it holds the unqualified IxdaDorClient binding,
        // which is the same type the other rent use cases here receive.
        val galaxyClient: IxdaDorClient = `$this$factory`.get(IxdaDorClient::class, null, null)
        return GetPaymentVerificationUseCase(galaxyClient)
    }
}
