/*
 * Supplies the Koin factory for PlaybackViewModel as a function object over a scope and definition
 * parameters. Each call resolves fifteen dependencies from the scope by type: the Application and
 * fourteen use cases. It then passes them by position to the constructor. The definition
 * parameters are never read, so a caller cannot override any of these dependencies per call.
 */
package pl.draribex.foapp.view.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.CancelTimerPerformanceUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.GetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.SetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetLiveOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetOttLiveByIdUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel

/**
 * As a Kotlin object there is a single shared instance, but invoke keeps nothing between calls.
 * Each call therefore builds a new PlaybackViewModel from whatever the scope returns for each type
 * at that moment.
 */
internal object ViewModelModuleViewModelModuleClosure1x1 : (Scope, ParametersHolder) -> PlaybackViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PlaybackViewModel {
        // Each scope.get resolves by type alone, with no qualifier or parameters. If any type
        // below has no definition in the loaded Koin modules, resolution throws at that line and
        // no view model is created, so every listed type must be declared somewhere.
        val application = scope.get<Application>()
        val getIxdaDorItemByIdAndTypeUseCase = scope.get<GetIxdaDorItemByIdAndTypeUseCase>()
        val getPlaybackStartTimeUseCase = scope.get<GetPlaybackStartTimeUseCase>()
        val getLiveOttProgrammeUseCase = scope.get<GetLiveOttProgrammeUseCase>()
        val trackIsInFavouriteUseCase = scope.get<TrackIsInFavoriteUseCase>()
        val startPerformanceTimerUseCase = scope.get<StartPerformanceTimerUseCase>()
        val cancelTimerPerformanceUseCase = scope.get<CancelTimerPerformanceUseCase>()
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        val addFavoriteUseCase = scope.get<AddFavoriteUseCase>()
        val deleteFavoriteUseCase = scope.get<DeleteFavoriteUseCase>()
        val addToFavouritesEventUseCase = scope.get<AddToFavouritesEventUseCase>()
        val getOttLiveByIdUseCase = scope.get<GetOttLiveByIdUseCase>()
        val reportPopupEventUseCase = scope.get<ReportPopupEventUseCase>()
        val getPlayerLostConnectionDataUseCase = scope.get<GetPlayerLostConnectionDataUseCase>()
        val setPlayerLostConnectionDataUseCase = scope.get<SetPlayerLostConnectionDataUseCase>()
        // Arguments follow the constructor's parameter order. Adding a dependency to
        // PlaybackViewModel means adding a matching scope.get above and an argument at the same
        // position here.
        return PlaybackViewModel(
            application,
            getIxdaDorItemByIdAndTypeUseCase,
            getPlaybackStartTimeUseCase,
            getLiveOttProgrammeUseCase,
            trackIsInFavouriteUseCase,
            startPerformanceTimerUseCase,
            cancelTimerPerformanceUseCase,
            getApiInfoUseCase,
            addFavoriteUseCase,
            deleteFavoriteUseCase,
            addToFavouritesEventUseCase,
            getOttLiveByIdUseCase,
            reportPopupEventUseCase,
            getPlayerLostConnectionDataUseCase,
            setPlayerLostConnectionDataUseCase,
        )
    }
}
