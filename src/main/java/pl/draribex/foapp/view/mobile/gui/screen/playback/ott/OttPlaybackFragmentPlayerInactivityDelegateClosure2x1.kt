package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import androidx.fragment.app.FragmentActivity as setCompletedNormally

internal class OttPlaybackFragmentPlayerInactivityDelegateClosure2x1(private val fragment: OttPlaybackFragment) : () -> setCompletedNormally?{
    override fun invoke(): setCompletedNormally? = fragment.activity
}
