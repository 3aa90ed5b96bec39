package pl.prilatro.obvolor.portal.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_

internal object ManagersModuleManagersModuleClosure1x6 : (Scope, ParametersHolder) -> IxdaDorClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IxdaDorClient {
        // IxdaDorClient is obtained through IxdaDorClient_.getInstance_ with the application
        // context; parameters passed at injection are ignored.
        return IxdaDorClient_.getInstance_(scope.androidApplication())
    }
}
