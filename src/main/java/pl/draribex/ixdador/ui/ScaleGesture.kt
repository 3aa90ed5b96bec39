/*
 * Builds a pinch listener that hides the controls when a pinch starts and, when the pinch ends,
 * sets the video frame to zoom or fit.
 */
package pl.draribex.ixdador.ui

import android.view.ScaleGestureDetector
import androidx.media3.ui.AspectRatioFrameLayout

fun createScaleGestureListener(videoFrame: AspectRatioFrameLayout, controls: ControlsView) = object : ScaleGestureDetector.OnScaleGestureListener {

    var scaleFactor: Float = 0.0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleFactor = detector.scaleFactor

        // Returning false leaves the event unconsumed, so each scaleFactor is measured from the
        // gesture start.
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        controls.forceHideAllControl()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // A pinch ending at 1.3 zooms; one ending at 0.8 or exactly 1 fits.
        val resizeMode = if (scaleFactor > 1f)
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        else AspectRatioFrameLayout.RESIZE_MODE_FIT
        videoFrame.resizeMode = resizeMode
    }
}
