/*
 * Creates a CatalogViewModel from an IxdaDorClient and a ReportShowAppViewUseCase. Both are
 * resolved from the Koin scope by their default binding, and the parameters holder is never read.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.ui.vod.CatalogViewModel

internal object ViewModelModuleViewModelModuleClosure1x2 : Function2<Scope, ParametersHolder, CatalogViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CatalogViewModel {
        return CatalogViewModel(p1.get(IxdaDorClient::class, null, null), p1.get(ReportShowAppViewUseCase::class, null, null))
    }
}
