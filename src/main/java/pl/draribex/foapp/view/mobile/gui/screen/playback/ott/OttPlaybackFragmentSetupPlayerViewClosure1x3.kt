/*
 * Called with a Player, it ignores that argument and shows the binding's settings view. The
 * visibility check skips the assignment when the view is already VISIBLE.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.view.View
import com.ixdador.player.lib.Player
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBinding

internal class OttPlaybackFragmentSetupPlayerViewClosure1x3(private val binding: PlaybackOttFragmentBinding) : Function1<Player, Unit> {
    override fun invoke(p1: Player) {
        binding.settings.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }
}
