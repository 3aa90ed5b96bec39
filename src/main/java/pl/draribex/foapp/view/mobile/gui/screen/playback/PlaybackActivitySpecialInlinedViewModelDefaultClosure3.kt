/*
 * Lazily produces a PlaybackSeasonsEpisodeViewModel as a Function0, so it can serve as the
 * initializer of a lazy property.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel

class PlaybackActivitySpecialInlinedViewModelDefaultClosure3(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PlaybackSeasonsEpisodeViewModel> {

    /**
     * The instance is kept in the owner's ViewModelStore, so later calls get the same object until
     * that store is cleared.
     */
    override fun invoke(): PlaybackSeasonsEpisodeViewModel {
        return owner.getViewModel(qualifier, PlaybackSeasonsEpisodeViewModel::class, parameters)
    }
}
