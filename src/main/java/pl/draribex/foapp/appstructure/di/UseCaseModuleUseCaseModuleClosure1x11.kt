/*
 * Koin definition that produces GetPlayerLostConnectionDataUseCase from the scope's PlaybackRepo,
 * the same repository type the GetPlayListUseCase definition injects. If no PlaybackRepo is
 * registered, get throws.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.GetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object UseCaseModuleUseCaseModuleClosure1x11 : Function2<Scope, ParametersHolder, GetPlayerLostConnectionDataUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetPlayerLostConnectionDataUseCase {
        val repo = scope.get<PlaybackRepo>()
        return GetPlayerLostConnectionDataUseCase(repo)
    }
}
