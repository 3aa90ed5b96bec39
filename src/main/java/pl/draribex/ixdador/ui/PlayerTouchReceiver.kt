/*
 * Every touch goes to the scale detector first. While a pinch runs, or for 300 ms after it ends,
 * the event is consumed. Otherwise View's normal handling turns it into a click.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * The transparent layer over the video that takes the player's touches: taps go to its click
 * listener, pinches to the scale gesture listener; the tap that ends a pinch is not a click.
 */
class PlayerTouchReceiver @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Compared with SystemClock.elapsedRealtime in onTouchEvent; it starts at NEVER_SCALED.
     */
    internal var scalingEndTimestampMs = NEVER_SCALED

    private var scaleGestureDetector: ScaleGestureDetector? = null

    fun setScaleGestureListener(listener: ScaleGestureDetector.OnScaleGestureListener) {
        // Each call builds a new detector and replaces the previous listener. Before any call the
        // detector is null, and every touch goes straight to View.
        scaleGestureDetector = ScaleGestureDetector(
            context,
            PlayerTouchReceiverWrapOnScaleGestureListenerClosure(listener, this)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val detector = scaleGestureDetector
        detector?.onTouchEvent(event)
        // Returning true consumes the event, so View never sees the up event that would fire a
        // click.
        if (detector?.isInProgress == true ||
            SystemClock.elapsedRealtime() - scalingEndTimestampMs < CLICK_AFTER_SCALING_IGNORED_MS
        ) {
            return true
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        const val CLICK_AFTER_SCALING_IGNORED_MS = 300L
        /**
         * Half of Long.MIN_VALUE, so "now minus it" cannot overflow. elapsedRealtime plus 2^62
         * stays below Long.MAX_VALUE, giving a huge gap that never blocks clicks.
         */
        const val NEVER_SCALED = Long.MIN_VALUE / 2
    }
}
