/*
 * Supplies the Koin factory for PlaybackControlsViewModel, which needs no dependencies. Each
 * invoke ignores both scope and parameters and returns a new instance.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel

internal object ViewModelModuleViewModelModuleClosure1x4 : (Scope, ParametersHolder) -> PlaybackControlsViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PlaybackControlsViewModel {
        return PlaybackControlsViewModel()
    }
}
