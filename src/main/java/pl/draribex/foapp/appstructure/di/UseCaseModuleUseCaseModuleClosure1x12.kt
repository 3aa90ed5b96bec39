/*
 * Builds a SetPlayerLostConnectionDataUseCase for Koin by resolving a PlaybackRepo from the
 * requesting scope. The call parameters are ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.SetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

@Suppress("LocalVariableName")
internal object UseCaseModuleUseCaseModuleClosure1x12 : Function2<Scope, ParametersHolder, SetPlayerLostConnectionDataUseCase> {
    override fun invoke(`$this$factory`: Scope, parameterSet: ParametersHolder): SetPlayerLostConnectionDataUseCase {
        // The local is named playerRepo but holds the unqualified PlaybackRepo binding, and Koin
        // throws if that type is not defined.
        val playerRepo: PlaybackRepo = `$this$factory`.get(PlaybackRepo::class, null, null)
        return SetPlayerLostConnectionDataUseCase(playerRepo)
    }
}
