/*
 * Koin definition that answers each DvbRepo request with a new DvbRepoStubImpl. It needs nothing
 * from the scope or the parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.dvb.DvbRepoStubImpl
import pl.draribex.foapp.domain.repo.DvbRepo

internal object DvbRepoDefinition : (Scope, ParametersHolder) -> DvbRepo {
    override fun invoke(scope: Scope, params: ParametersHolder): DvbRepo =
        DvbRepoStubImpl()
}
