/*
 * Base class for playback fragments that adds an empty onUserInteraction hook for subclasses to
 * override.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import pl.draribex.foapp.view.mobile.gui.BaseFragment

abstract class BasePlaybackFragment : BaseFragment() {

    open fun onUserInteraction() {
        // Override if needed
    }

    override fun onStart() {
        super.onStart()
    }
}
