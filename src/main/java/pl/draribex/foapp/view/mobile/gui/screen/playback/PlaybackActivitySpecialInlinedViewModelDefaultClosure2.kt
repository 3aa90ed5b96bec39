/*
 * Resolves a PlaybackControlsViewModel through Koin each time it is invoked, with the owner's
 * ViewModelStore deciding the instance's lifetime.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel

class PlaybackActivitySpecialInlinedViewModelDefaultClosure2(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PlaybackControlsViewModel> {

    /**
     * qualifier and parameters may be null; they are passed to Koin unchanged, and Koin then
     * resolves the default definition.
     */
    override fun invoke(): PlaybackControlsViewModel {
        return owner.getViewModel(qualifier, PlaybackControlsViewModel::class, parameters)
    }
}
