/*
 * Obtains the SeriesViewModel tied to the given ViewModelStoreOwner through Koin, using the
 * optional qualifier and parameter factory.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

class PlaybackActivitySpecialInlinedViewModelDefaultClosure4(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SeriesViewModel> {

    /**
     * Each call looks the instance up again, and the owner's ViewModelStore keeps one instance per
     * owner.
     */
    override fun invoke(): SeriesViewModel {
        return owner.getViewModel(qualifier, SeriesViewModel::class, parameters)
    }
}
