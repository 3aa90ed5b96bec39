/*
 * Supplies the Koin factory for SeriesViewModel. Each invoke resolves three use cases from the
 * scope by type and passes them by position to the constructor, ignoring the definition
 * parameters.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

internal object ViewModelModuleViewModelModuleClosure1x5 : (Scope, ParametersHolder) -> SeriesViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SeriesViewModel {
        val getSeasonsAndCurrentSeasonEpisodesUseCase =
            scope.get<GetSeasonsAndCurrentSeasonEpisodesUseCase>()
        val getEpisodeByIdUseCase = scope.get<GetEpisodeByIdUseCase>()
        val setPlaybackReferenceUseCase = scope.get<SetPlaybackReferenceUseCase>()
        // The argument order must match SeriesViewModel's constructor. A missing definition for
        // any of the three types makes its get above throw before this line runs.
        return SeriesViewModel(
            getSeasonsAndCurrentSeasonEpisodesUseCase,
            getEpisodeByIdUseCase,
            setPlaybackReferenceUseCase,
        )
    }
}
