package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.os.Handler
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * A version of the [CircularProgressDrawable] which does not immediately start the animation on [setVisible].
 * The animation start is postponed by [START_ANIMATION_DELAY_MS] milliseconds.
 */
internal class OptimizedCircularProgressDrawable(
    context: Context
) : CircularProgressDrawable(context) {

    private val handler = Handler(context.mainLooper)
    private val startRunnable: Runnable = Runnable { start() }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // Acts only when visibility changes or a restart is requested, so repeated calls with the
        // same value do not queue extra delayed starts.
        if (this.isVisible != visible || restart) {
            if (visible)
                handler.postDelayed(startRunnable, START_ANIMATION_DELAY_MS)
            else {
                // Cancelling the pending start keeps a quickly hidden drawable from beginning to
                // animate after it disappeared.
                handler.removeCallbacks(startRunnable)
                stop()
            }
        }
        return super.setVisible(visible, restart)
    }

    companion object {
        private const val START_ANIMATION_DELAY_MS = 300L
    }
}
