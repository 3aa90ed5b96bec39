/*
 * Koin definition that builds a GetPlayListUseCase around the PlaybackRepo resolved from the
 * calling scope, matching Koin's Scope-plus-parameters definition shape.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object UseCaseModuleUseCaseModuleClosure1x1 : Function2<Scope, ParametersHolder, GetPlayListUseCase> {
    /**
     * Injection parameters are ignored, and every call builds a new use case; how often Koin calls
     * it depends on how it is registered.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetPlayListUseCase {
        val repo = scope.get<PlaybackRepo>()
        return GetPlayListUseCase(repo)
    }
}
