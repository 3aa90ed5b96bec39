package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x9 : Function2<Scope, ParametersHolder, GetNextOttProgrammeUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetNextOttProgrammeUseCase {
        // Koin factory for GetNextOttProgrammeUseCase; the holder parameters are ignored, and the
        // single IxdaDorItemRepo comes from the scope by class.
        return GetNextOttProgrammeUseCase(
                scope.get(IxdaDorItemRepo::class, null, null)
        )
    }
}
