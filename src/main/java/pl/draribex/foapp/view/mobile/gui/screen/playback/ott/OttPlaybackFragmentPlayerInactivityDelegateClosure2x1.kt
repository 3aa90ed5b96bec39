/*
 * Supplier that returns the fragment's current activity, which is null while the fragment is not
 * attached.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import androidx.fragment.app.FragmentActivity

internal class OttPlaybackFragmentPlayerInactivityDelegateClosure2x1(private val fragment: OttPlaybackFragment) : () -> FragmentActivity?{
    override fun invoke(): FragmentActivity? = fragment.activity
}
