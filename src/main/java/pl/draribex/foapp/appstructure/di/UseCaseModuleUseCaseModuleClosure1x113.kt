/*
 * Builds a ConfirmPinUseCase for Koin. It hands the use case an IxdaDorClient resolved from the
 * requesting scope and ignores the parameters passed in.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.rent.ConfirmPinUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x113 : Function2<Scope, ParametersHolder, ConfirmPinUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): ConfirmPinUseCase {
        // An unqualified lookup means a missing IxdaDorClient definition makes this call throw
        // instead of returning null.
        val ixdaDorClient: IxdaDorClient = `$this$factory`.get(IxdaDorClient::class, null, null)
        return ConfirmPinUseCase(ixdaDorClient)
    }
}
