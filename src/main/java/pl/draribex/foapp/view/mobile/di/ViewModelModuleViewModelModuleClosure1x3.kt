/*
 * Supplies the Koin factory for PlaybackSeasonsEpisodeViewModel. Each invoke resolves
 * GetSeasonEpisodesUseCase from the scope by type and passes it to the constructor, ignoring the
 * definition parameters.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel

internal object ViewModelModuleViewModelModuleClosure1x3 : (Scope, ParametersHolder) -> PlaybackSeasonsEpisodeViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PlaybackSeasonsEpisodeViewModel {
        val getSeasonEpisodesUseCase = scope.get<GetSeasonEpisodesUseCase>()
        return PlaybackSeasonsEpisodeViewModel(getSeasonEpisodesUseCase)
    }
}
