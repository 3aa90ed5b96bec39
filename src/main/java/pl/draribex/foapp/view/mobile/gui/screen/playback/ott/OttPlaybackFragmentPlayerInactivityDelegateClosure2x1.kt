package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import o.setCompletedNormally

internal class OttPlaybackFragmentPlayerInactivityDelegateClosure2x1(private val fragment: OttPlaybackFragment) : () -> setCompletedNormally?{
    override fun invoke(): setCompletedNormally? = fragment.activity
}
