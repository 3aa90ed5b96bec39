/*
 * Boolean flow collector. For true it asks the OTT view model to try resuming playback. For false
 * it pauses the player and shows an alert with the offline message and an OK button that closes
 * it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.app.AlertDialog

import kotlinx.coroutines.flow.FlowCollector

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

internal class OttPlaybackFragmentOnViewCreatedClosure9x1x1x1(private val fragment: OttPlaybackFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        if (value) {
            fragment.ottViewModel.tryResumePlaybackWhenOffline()
        } else {
            fragment.ottViewModel.pausePlayer()
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(ResProvider.getString(R.string.no_internet_you_re_offline))
                .setPositiveButton(ResProvider.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
        // This runs for both values, so the next and play-from-beginning buttons are enabled only
        // while the value is true.
        fragment.binding.controls.enableNextAndPlayFromBeginningButtons(value)
    }
}
