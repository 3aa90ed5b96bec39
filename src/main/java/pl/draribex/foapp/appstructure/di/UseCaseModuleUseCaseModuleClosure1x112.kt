/*
 * Builds a BuyProductUseCase for Koin around an IxdaDorClient resolved from the requesting scope.
 * The caller's parameters go unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.rent.BuyProductUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x112 : Function2<Scope, ParametersHolder, BuyProductUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): BuyProductUseCase {
        // The client is looked up by type alone, with no qualifier and no parameters, so the
        // unqualified IxdaDorClient definition must exist.
        val ixdaDorClient: IxdaDorClient = `$this$factory`.get(IxdaDorClient::class, null, null)
        return BuyProductUseCase(ixdaDorClient)
    }
}
