/*
 * Wraps another scale gesture listener and passes every callback through unchanged. When a gesture
 * ends, it first records the end time on the PlayerTouchReceiver using the monotonic
 * elapsedRealtime clock.
 */
package pl.draribex.ixdador.ui

import android.os.SystemClock
import android.view.ScaleGestureDetector

class PlayerTouchReceiverWrapOnScaleGestureListenerClosure internal constructor(
    private val listener: ScaleGestureDetector.OnScaleGestureListener,
    private val receiver: PlayerTouchReceiver,
) : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return listener.onScale(detector)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return listener.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // The time is stamped before delegating, so the receiver already holds it while the
        // wrapped onScaleEnd runs.
        receiver.scalingEndTimestampMs = SystemClock.elapsedRealtime()
        listener.onScaleEnd(detector)
    }
}
