/*
 * Creates a GetSubtitlesSizeUseCase for Koin from the scope's GetApiInfoUseCase, which
 * UseCaseModuleUseCaseModuleClosure1x49 binds to the legacy implementation
 * LegacyGetApiInfoUseCaseImpl.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase

internal object UseCaseModuleUseCaseModuleClosure1x6 : (Scope, ParametersHolder) -> GetSubtitlesSizeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubtitlesSizeUseCase {
        return GetSubtitlesSizeUseCase(scope.get<GetApiInfoUseCase>())
    }
}
