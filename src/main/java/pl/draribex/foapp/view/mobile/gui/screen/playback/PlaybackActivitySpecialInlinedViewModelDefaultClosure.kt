/*
 * Supplies a PlaybackViewModel on demand. invoke asks Koin for the instance held in the owner's
 * ViewModelStore and passes the optional qualifier and parameter factory, so calls made while that
 * store lives return one shared instance.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlaybackActivitySpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PlaybackViewModel> {

    override fun invoke(): PlaybackViewModel {
        return owner.getViewModel(qualifier, PlaybackViewModel::class, parameters)
    }
}
