/*
 * Deferred supplier that, when invoked, asks Koin for the PlaybackViewModel shared with the
 * fragment's host activity. It passes through the stored qualifier and optional parameter factory,
 * either of which may be null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel

class OttPlaybackFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlaybackViewModel> {
    override fun invoke(): PlaybackViewModel = fragment.getSharedViewModel(qualifier, PlaybackViewModel::class, parameters)
}
